/*
 * Records a finished AdMob banner load by wrapping the AdView in a loaded-ad record. It stores
 * that record both in the shared reference and in the loader's cache, then notifies the optional
 * listener. After that it launches a tracking event on Dispatchers.Default without waiting for it.
 * As a no-argument function object, it lets the caller decide when this bookkeeping runs.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdView
import ads2.AppContextHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BannerAdmobLoadTask(
    private val adsCache: BannerLoader,
    private val adsDetail: AdsDetail,
    private val adView: AdView,
    private val loadListener: AdLoadListener?,
    private val startTime: Long,
    private val loadedAdRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : () -> Unit {

    override fun invoke() {
        val adsName = AdsName.AD_MOB
        // The pair built from the network name and the detail becomes the first field of the
        // loaded record.
        val pair = AdsDetailKeys.keyOf(adsName, adsDetail)

        val loaded = BaseLoadedAdsDto<AdView>(pair, true, adView, 0)
        // Setting the shared reference lets the code that created this task read the loaded record
        // after the task has run.
        loadedAdRef.element = loaded
        adsCache.adsCache.add(loaded)

        // The listener is told before tracking starts, so the callback never waits on the tracking
        // job.
        loadListener?.onAdLoaded(false)

        // Priority is fixed at "0" here; time is the elapsed time since startTime as computed by
        // IkmSdkUtils.elapsedTime.
        val params = arrayOf(
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adsDetail.adUnitId(adsName.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_NORMAL.value),
            Pair("adName", adsName.value)
        )
        val context = AppContextHolder.instance.appContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val items = ArrayList<Any>()

        BackgroundDispatcher.scope.launch(
            Dispatchers.Default,
            block = TrackingCoroutine(params, context, eventName, items, null)
        )
    }
}

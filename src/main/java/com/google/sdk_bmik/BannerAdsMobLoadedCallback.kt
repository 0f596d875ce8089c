/*
 * Runs when an AdMob banner has loaded. It wraps the AdView in a BaseLoadedAdsDto and shares it
 * through loadedRef and the controller's loadedAds list. It then tells the listener and sends a
 * tracking event off the calling thread.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ads2.AppContextProvider

// Stores the loaded banner and reports the load to tracking.
class BannerAdsMobLoadedCallback (
    private val controller: AdMobBannerManager,
    private val adsDetail: com.meltato.android.sdk.model.dto.AdsDetail,
    private val adView: AdView,
    private val listener: AdLoadListener?,
    private val loadTime: Long,
    private val loadedRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : Function0<Unit> {
    override fun invoke() {
        val adUnitId = AdUnitIdUtil.getAdUnitId(AdsName.AD_MOB, adsDetail)
        val loadedAd = BaseLoadedAdsDto(adUnitId, true, adView, 0)
        // Anyone holding the same Ref can read the loaded ad after this call returns.
        loadedRef.element = loadedAd
        val adInstance = controller
        adInstance.loadedAds.add(loadedAd)

        // The listener gets false as the fromCache flag, because this is a new load.
        listener?.onAdLoaded(false)
        val eventParams = arrayOf(
            Pair("time", IkmSdkUtils.elapsedTime(loadTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adsDetail.adUnitId(AdsName.AD_MOB.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_COLLAPSIBLE.value),
            Pair("adName", AdsName.AD_MOB.value),
        )
        val context = AppContextProvider.getAppContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val trackedParams = ArrayList<Any>()
        // The tracking work runs on Dispatchers.IO in AdsSdkConfig.scope, so invoke returns
        // without waiting for it.
        AdsSdkConfig.scope.launch(
            Dispatchers.IO,
            block = TrackingCoroutine(
                eventParams,
                context,
                eventName,
                trackedParams,
                null,
            ),
        )
    }
}

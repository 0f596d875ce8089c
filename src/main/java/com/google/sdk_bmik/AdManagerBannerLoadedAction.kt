/*
 * Handles a successful Ad Manager banner load: it wraps the view in a BaseLoadedAdsDto, publishes
 * it through the shared adRef and the loader's loadedAds list, tells the listener, then queues a
 * LOADED tracking event. The class is a Function0, so the code that owns adRef runs it as a plain
 * callback, and anything else holding the same Ref sees the stored ad once invoke has run.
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
import com.google.android.gms.ads.admanager.AdManagerAdView
import ads2.AppContextProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdManagerBannerLoadedAction(
    private val loader: AdsGroup,
    private val detail: AdsDetail,
    private val adView: AdManagerAdView,
    private val callback: AdLoadListener?,
    private val startTime: Long,
    private val adRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : Function0<Unit> {

    override fun invoke() {
        // The entry is marked loaded with priority 0, and its unit id comes from
        // AdManagerUnitIdResolver for the AD_MANAGER network rather than straight from detail.
        adRef.element = BaseLoadedAdsDto(
            AdManagerUnitIdResolver.resolveAdUnitId(AdsName.AD_MANAGER, detail),
            true,
            adView,
            0,
        )
        // adRef was assigned on the previous step, so this cast never sees null.
        loader.loadedAds.add(adRef.element as BaseLoadedAdsDto<*>)
        callback?.onAdLoaded(false)
        // Tracking is launched on Dispatchers.Default so the task runs off the calling thread; the
        // reported unit id is detail.adUnitId for AD_MANAGER, which is not the resolved id stored
        // above.
        scope2Threads.launch(
            Dispatchers.Default, block = CustomizeTrackingTask(
                arrayOf(
                    Pair("time", IkmSdkUtils.timeSince(startTime).toString()),
                    Pair("priority", "0"),
                    Pair(
                        "adStatus",
                        StatusAdsResult.LOADED.value
                    ),
                    Pair("adUnitId", detail.adUnitId(AdsName.AD_MANAGER.value)),
                    Pair("adFormat", AdsType.BANNER_AD.value),
                    Pair(
                        "scriptName",
                        AdsScriptName.BANNER_ADMANAGER_NORMAL.value
                    ),
                    Pair("adName", AdsName.AD_MANAGER.value)
                ), AppContextProvider.getContext(),
                TrackingEventName.AD_LOG_TRACK.value, ArrayList(), null
            ) as suspend CoroutineScope.() -> Unit
        )
    }
}

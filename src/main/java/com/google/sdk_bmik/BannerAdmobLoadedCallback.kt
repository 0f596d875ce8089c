/*
 * Runs after an AdMob banner loads. It wraps the AdView in a loaded-ads DTO, publishes the DTO
 * through the shared Ref and the loader's list, and notifies the listener. It then logs a LOADED
 * event from a background coroutine.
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads2.AppContextHolder

class BannerAdmobLoadedCallback(
    private val loadedAdsHolder: BannerLoader,
    private val adsDetail: AdsDetail,
    private val adView: AdView,
    private val listener: AdLoadListener?,
    private val startTime: Long,
    private val loadedDtoRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : Function0<Unit> {

    override fun invoke() {
        // The unit id here comes from AdUnitIdResolver, while the tracking data below reads
        // adsDetail.adUnitId directly, so the two ids come from separate lookups.
        val resultLoadAds =
            BaseLoadedAdsDto(
                AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, adsDetail),
                true,
                adView,
                0,
            )
        // The DTO is stored before the listener is called, so code sharing this Ref can already
        // see it when onAdLoaded runs.
        loadedDtoRef.element = resultLoadAds
        loadedAdsHolder.loadedAds.add(resultLoadAds)
        listener?.onAdLoaded(false)
        val metaData = arrayOf(
            "time" to IkmSdkUtils.elapsedTime(startTime).toString(),
            "priority" to adsDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to adsDetail.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_DEFAULT.value,
            "adName" to AdsName.AD_MOB.value,
        )
        val context = AppContextHolder.instance.getContext()
        val eventType = TrackingEventName.AD_LOG_TRACK.value
        // A copy is handed to a coroutine on Dispatchers.Default, and this method returns without
        // waiting for tracking to finish.
        val eventParams = metaData.copyOf()
        val trackedParams = ArrayList<Any>()
        TrackingScope.scope.launch(Dispatchers.Default) {
            BaseTptTrackingEvent.trackEventTpt(eventParams, context, eventType, trackedParams)
        }
    }
}

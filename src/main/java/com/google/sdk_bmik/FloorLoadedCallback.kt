/*
 * Runs once an Ad Manager banner for one floor has loaded. It wraps the AdManagerAdView in a
 * BaseLoadedAdsDto whose id is built from the ad name and floor, stores the DTO in the shared ref,
 * adds it to the AdsGroup, completes the tracker through AdLoadTrackers, and finally posts a
 * LOADED tracking event on IO. Storing the DTO in loadedDtoRef is what lets a listener that reads
 * that ref notify the DTO's listener later. The ad is added to AdsGroup before
 * AdLoadTrackers.complete is called for this tracker.
 */
package com.google.sdk_bmik

import ads2.AppContextProvider
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FloorLoadedCallback(
    private val manager: AdsGroup,
    private val floorDetail: AdsFloorDetail,
    private val adView: AdManagerAdView,
    private val tracker: AdLoadListener,
    private val startTime: Long,
    private val loadedDtoRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : () -> Unit {
    override fun invoke() {
        val result = StatusAdsResult.LOADED
        AppLogger.log("BaseBannerAds BannerGam : $result")
        val name = AdsName.AD_MANAGER
        // The view is carried in the DTO together with the floor's priority, and the boolean
        // argument is always passed as true here.
        val dto = BaseLoadedAdsDto(
            AdsIdHelper.buildId(name, floorDetail),
            true,
            adView,
            floorDetail.priority,
        )
        loadedDtoRef.element = dto
        manager.addLoadedAd(dto)
        LogHelper.logWithValue("BaseBannerAds BannerGam loadAdsNext onAdLoaded add ads priority=", floorDetail.priority)
        LogHelper.logWithValue("BaseBannerAds BannerGam loadAdsNext onAdLoaded priority=", floorDetail.priority)
        AdLoadTrackers.complete(tracker)
        // Unlike the mediation failure event, this one reports the floor's real priority, uses
        // AdsScriptName.BANNER_ADMANAGER_FLOOR2, and has no message or errorCode keys.
        val params = arrayOf(
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to result.value,
            "adUnitId" to floorDetail.adUnitId(name.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMANAGER_FLOOR2.value,
            "adName" to name.value,
        )
        val context = AppContextProvider.instance.getAppContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        // The event is launched in AdsSdkConfig.scope rather than a view-bound scope, so it does
        // not depend on the banner's lifetime.
        AdsSdkConfig.scope.launch(
            Dispatchers.IO,
            block = TrackingCoroutine(params, context, eventName, list),
        )
    }
}

/*
 * Handles a native ad loaded from the ad-manager network: it stores the ad in the helper's loaded
 * list with its resolved ad unit ID and floor priority, then reports success to the listener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.nativead.NativeAd
import logging.DebugLog

class NativeAdLoadedHandler2(
    val adsHelper: AdsHelper,
    val floorDetail: AdsFloorDetail,
    completion: NativeAdLoadListener
) : Function1<NativeAd, Unit> {
    /**
     * The listener is kept as the AdLoadListener type and handed to
     * AdsCallbackHelper.notifyLoaded.
     */
    val completion: AdLoadListener = completion

    override fun invoke(unifiedNativeAd: NativeAd) {
        AppLogger.log("BaseNativeAds NativeGam : ${StatusAdsResult.LOADED}")
        val adId = AdUnitIdResolver.resolveAdUnitId(AdsName.AD_MANAGER, floorDetail)
        val localList = adsHelper
        // The ad is stored with the true flag and the floor priority, and the listener is told
        // only after the ad has been added.
        val baseLoadAdsDto = BaseLoadedAdsDto(adId, true, unifiedNativeAd, floorDetail.priority)
        localList.addLoadedAd(baseLoadAdsDto)
        DebugLog.info("BaseNativeAds NativeGam loadAdsNext onAdLoaded add ads priority=", floorDetail.priority)
        DebugLog.info("BaseNativeAds NativeGam loadAdsNext onAdLoaded priority=", floorDetail.priority)
        AdsCallbackHelper.notifyLoaded(completion)
    }
}

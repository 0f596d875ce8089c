/*
 * Handles one Ad Manager native ad arriving from a batch of totalCount requests that share
 * loadedCount. It buffers the ad under its floor priority and decides whether loading can finish
 * early. The last arrival always completes loading and notifies onComplete with false.
 */
package com.google.sdk_bmik

import logging.DebugLog
import com.google.sdk_bmik.AdUnitIdResolver.resolveAdUnitId
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

internal class NativeGamAdCallback(
    private val totalCount: Int,
    private val onComplete: AdLoadListener?,
    private val adsLoader: AdsHelper,
    private val floorDetail: AdsFloorDetail,
    private val loadedCount: Ref.IntRef,
) : Function1<NativeAd, Unit> {
    override fun invoke(unifiedNativeAd: NativeAd) {
        adsLoader.addLoadedAd(
            BaseLoadedAdsDto(
                resolveAdUnitId(AdsName.AD_MANAGER, floorDetail),
                true,
                unifiedNativeAd,
                floorDetail.priority
            )
        )
        DebugLog.logInt("BaseNativeAds NativeGam fetAdsParallel onAdLoaded add ads priority=", floorDetail.priority)
        DebugLog.logInt("BaseNativeAds NativeGam fetAdsParallel onAdLoaded priority=", floorDetail.priority)
        loadedCount.element += 1
        if (loadedCount.element != totalCount) {
            val adsLoaded = adsLoader.getLoadedAds()
            // indexOfFirst gives -1 when no buffered ad matches this floor's unit id, which makes
            // the range empty, so nothing completes early.
            val index =
                adsLoaded.indexOfFirst { it.adId == floorDetail.adUnitId(AdsName.AD_MANAGER.value) }
            // An ad ahead of this one in the list is already loaded
            val hasHigherPriorityLoaded =
                (0 until index).any { i -> adsLoader.getLoadedAds().getOrNull(i)?.isLoaded == true }
            // Example: with totalCount 3, the second arrival at index 2 completes early if the ad
            // at index 0 is loaded. Every arrival that passes this test completes and notifies
            // again, as does the final one.
            if (hasHigherPriorityLoaded) {
                adsLoader.completeLoading()
                onComplete?.let { callback ->
                    callback.onAdLoaded(false)
                }
            }
            return
        }
        adsLoader.completeLoading()
        onComplete?.let { callback ->
            callback.onAdLoaded(false)
        }
    }
}

/*
 * Gathers native ads that load in parallel across floors. Each instance holds one floor's details,
 * while the cache and a Ref counter are shared between calls. Each arrival is cached with its
 * floor's priority and bumps the counter. Loading is marked done and the listener is notified once
 * the counter reaches floorCount, or once an ad placed before this floor's ad unit in the cache
 * has already loaded.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import logging.DebugLog
import kotlin.jvm.internal.Ref

class NativeAdLoadCallback(
    private val floorCount: Int,
    private val listener: AdLoadListener?,
    private val floorDetail: AdsFloorDetail,
    private val adsCache: AdsHelper2,
    private val loadedCount: Ref.IntRef,
) : (NativeAd) -> Unit {
    override fun invoke(unifiedNativeAd: NativeAd) {
        adsCache.addLoadedAd(
            BaseLoadedAdsDto(
                AdUnitIdResolver.resolveAdUnitId(AdsName.AD_MOB, floorDetail),
                true,
                unifiedNativeAd,
                floorDetail.priority
            )
        )
        DebugLog.i("BaseNativeAds NativeAdmob fetAdsParallel onAdLoaded add ads priority=", floorDetail.priority)
        DebugLog.i("BaseNativeAds NativeAdmob fetAdsParallel onAdLoaded priority=", floorDetail.priority)
        // The shared counter only grows on successful loads; when it equals floorCount, the else
        // branch ends loading whatever the arrival order was.
        loadedCount.element++
        if (loadedCount.element != floorCount) {
            // indexCheck is -1 when this floor's ad unit is not in the cache, which leaves the
            // loop below empty, so loading does not finish early.
            val indexCheck = adsCache.loadedAds().indexOfFirst {
                it.adId == floorDetail.adUnitId(AdsName.AD_MOB.value)
            }
            // Finish early when an ad placed before this one in the list is already loaded
            var checkFullAdUnitId = false
            // Example: with the cache ordered [A, B, C] and this floor being C, indexCheck is 2,
            // so a loaded A or B ends loading now.
            for (adIndex in 0 until indexCheck){
                if (adsCache.loadedAds().getOrNull(adIndex)?.isLoaded == true) {
                    checkFullAdUnitId = true
                    break
                }
            }
            if (checkFullAdUnitId) {
                adsCache.setLoading(false)
                listener?.let(AdsCallbackHelper::notifyAdLoaded)
            }
        } else {
            adsCache.setLoading(false)
            listener?.let(AdsCallbackHelper::notifyAdLoaded)
        }
    }
}

/*
 * Handles the result of one AdMob interstitial floor among totalAds parallel requests, sharing a
 * counter with the other floors' callbacks. Each load or failure bumps the counter, and when it
 * reaches totalAds the controller is told loading is done and the listener gets success or
 * failure. Loading can end sooner if an entry listed ahead of this floor's ad unit in the
 * controller's list is already loaded. Loaded ads also get a revenue-reporting paid-event
 * listener.
 */
package com.google.sdk_bmik

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.jvm.internal.Ref
import logging.DebugLog
import app.ads.events.AbstractEventEncoder

class InterstitialAdMobCallback(
    private val adsManager: AdsLoadController,
    private val floorDetail: AdsFloorDetail,
    private val counter: Ref.IntRef,
    private val totalAds: Int,
    private val callback: InterstitialFloorLoadListener,
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // Attached before the ad is stored, so every paid impression of this ad goes through
        // reportAdRevenue.
        interstitialAd.onPaidEventListener =
            OnPaidEventListener { reportAdRevenue(interstitialAd, it) }
        adsManager.addLoadedAd(
            BaseLoadedAdsDto(
                AdUnitIdResolver.resolveAdUnitId(AdsName.AD_MOB, floorDetail),
                true,
                interstitialAd,
                floorDetail.priority
            )
        )
        DebugLog.logInfo(
            "InterstitialAdMob fetAdsParallel onAdLoaded add ads priority=",
            floorDetail.priority
        )

        DebugLog.logInfo(
            "InterstitialAdMob fetAdsParallel onAdLoaded priority=",
            floorDetail.priority,
        )
        // Equality with totalAds marks the last response; with totalAds 3, the third callback
        // finishes loading whichever floors succeeded.
        counter.element++
        if (counter.element == totalAds) {
            adsManager.finishLoading()
            AdsCallbackHelper.onSuccess(callback)
            return
        }

        // Finish early when an ad listed before this floor's ad unit is already loaded.
        val priorityIndex = adsManager.loadedAds.indexOfFirst {
            it.adId == floorDetail.adUnitId(AdsName.AD_MOB.value)
        }
        // priorityIndex is this ad unit's position in the list, or -1 if absent, which gives an
        // empty range and false. At index 2, entries 0 and 1 are checked.
        val result = (0 until priorityIndex).any { index ->
            adsManager.loadedAds.getOrNull(index)?.let { dto ->
                dto.isLoaded
            } ?: false
        }
        // Success can be reported here before every floor has responded.
        if (result) {
            adsManager.finishLoading()
            AdsCallbackHelper.onSuccess(callback)
        }
    }

    /**
     * A failure still counts toward totalAds, so the last response decides the overall outcome.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        counter.element++
        if (counter.element == totalAds) {
            adsManager.finishLoading()
            // On the last response the result is success if any stored ad is loaded, even when
            // this floor failed.
            val result = adsManager.loadedAds.any { it.isLoaded }
            if (result) {
                AdsCallbackHelper.onSuccess(callback)
            } else {
                AdsCallbackHelper.onFailure(callback)
            }
        } else {
            // Same early-finish check as in onAdLoaded: a loaded entry ahead of this floor's ad
            // unit ends loading with success.
            val priorityIndex = adsManager.loadedAds.indexOfFirst {
                it.adId == floorDetail.adUnitId(AdsName.AD_MOB.value)
            }
            val result = (0 until priorityIndex).any { index ->
                adsManager.loadedAds.getOrNull(index)?.let { dto ->
                    dto.isLoaded
                } ?: false
            }
            if (result) {
                adsManager.finishLoading()
                AdsCallbackHelper.onSuccess(callback)
            }
        }

        AppLogger.log(
            "InterstitialAdMob fetAdsParallel onAdFailedToLoad priority=" +
                    "${floorDetail.priority},$loadAdError"
        )
    }

    companion object {
        @JvmStatic
        fun reportAdRevenue(interstitialAd: InterstitialAd, adValue: AdValue) {
            val revenue = AdjustAdRevenue("admob_sdk")
            revenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
            AbstractEventEncoder.logPaidAdImpression(
                AdsPlatformName.AD_MOB,
                "Admob",
                adValue.valueMicros / 1_000_000.0,
                adValue.currencyCode,
                interstitialAd.adUnitId,
                interstitialAd.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.INTERSTITIAL,
                "Interstitial"
            )
            Adjust.trackAdRevenue(revenue)
        }
    }
}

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
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import app.ads.events.AbstractEventEncoder
import kotlin.jvm.internal.Ref
import logging.DebugLog
import paidevent.PaidEventListenerGam

/**
 * Callback class for handling interstitial ad loading from Google Ad Manager (GAM).
 *
 * This class handles the outcome of one GAM interstitial ad loading attempt among several
 * parallel requests, handling both success and failure cases.
 *
 * <p>Key features:
 * <ul>
 *   <li>Tracks individual and aggregate loading attempts</li>
 *   <li>Integrates with AdsLoadQueue for queue management</li>
 *   <li>Handles success and failure scenarios</li>
 *   <li>Coordinates with callback system for user notifications</li>
 *   <li>Implements paid event tracking for revenue analytics</li>
 * </ul>
 *
 * @param adController The ads controller managing the ad loading queue
 * @param floorDetail The ad floor detail containing configuration for this ad request
 * @param adsCounter Counter tracking the number of completed loading attempts
 * @param layers Total number of ad layers being attempted
 * @param callback The callback to notify loading results
 */
class InterstitialGamLoadCallback(
    private val adController: AdsLoadQueue,
    private val floorDetail: AdsFloorDetail,
    private val adsCounter: Ref.IntRef,
    private val layers: Int,
    private val callback: AdmobFlrListener
) : AdManagerInterstitialAdLoadCallback() {

    /**
     * Handles successful ad loading events.
     *
     * <p>When an ad loads successfully, this method:
     * <ul>
     *   <li>Sets up paid event tracking for revenue analytics</li>
     *   <li>Adds the loaded ad to the controller queue</li>
     *   <li>Updates the loading attempt counter</li>
     *   <li>Determines when to notify success based on floor priority</li>
     *   <li>Finishes loading and triggers success callback if appropriate</li>
     * </ul>
     *
     * @param interstitialAd The successfully loaded interstitial ad from GAM
     */
    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
        interstitialAd.setOnPaidEventListener(PaidEventListenerGam(interstitialAd, 0))
        val id = AdUnitIdResolver.resolveAdUnitId(AdsName.AD_MANAGER, floorDetail)
        adController.addLoadedAd(
            BaseLoadedAdsDto(
                id,
                true,
                interstitialAd,
                floorDetail.priority
            )
        )
        DebugLog.logInt("InterstitialAdGam fetAdsParallel onAdLoaded add ads priority=",floorDetail.priority)
        DebugLog.logInt("InterstitialAdGam fetAdsParallel onAdLoaded priority=",floorDetail.priority)
        // adsCounter is shared by the callbacks of all parallel layers, and every success or
        // failure bumps it exactly once. When it reaches layers, every request has reported. For
        // example, with layers = 3 the third callback to arrive settles the load.
        adsCounter.element++
        if (adsCounter.element == layers) {
            // The queue is marked finished before the listener is told, so the listener already
            // sees a finished queue.
            adController.finishLoading()
            AdsCallbackHelper.notifyLoaded(callback)
        } else {
            // This is the index of this floor's unit id in the queue. If the id is not found, the
            // index is -1, which makes the range below empty and check false.
            val isValidForSuColaListener = adController
                .loadedAds()
                .indexOfFirst {
                    it.adId == floorDetail.adUnitId(AdsName.AD_MANAGER.value)
                }
            // Notify early only when an entry ahead of this one is already loaded. Entries at or
            // after this index never count. For example, index 2 checks only entries 0 and 1.
            val check = (0 until isValidForSuColaListener).any {
                adController.loadedAds().getOrNull(it)?.isLoaded() == true
            }
            if (check) {
                adController.finishLoading()
                AdsCallbackHelper.notifyLoaded(callback)
            }
        }
    }

    /**
     * Handles ad loading failure events.
     *
     * <p>When an ad fails to load, this method:
     * <ul>
     *   <li>Increments the loading attempt counter</li>
     *   <li>Checks if all loading attempts are complete</li>
     *   <li>Notifies failure or success based on remaining ads in queue</li>
     *   <li>Handles cases where successful ads remain in queue</li>
     * </ul>
     *
     * @param adError The error details from the failed ad loading attempt
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // A failure counts toward the layer total just like a success, so the last callback to
        // arrive always decides the outcome.
        adsCounter.element++
        if (adsCounter.element == layers) {
            adController.finishLoading()
            // Once every layer has reported, success wins if any queued ad is loaded. Only an
            // empty or fully unloaded queue reports failure.
            if (adController.loadedAds().firstOrNull { it.isLoaded() } != null) {
                AdsCallbackHelper.notifyLoaded(callback)
            } else {
                AdsCallbackHelper.notifyFailed(callback)
            }
        } else {
            // Same early-exit rule as in onAdLoaded: an earlier loaded entry settles the request
            // even though this layer failed.
            val isValidForSuColaListener = adController
                .loadedAds()
                .indexOfFirst {
                    it.adId == floorDetail.adUnitId(AdsName.AD_MANAGER.value)
                }
            val check = (0 until isValidForSuColaListener).any {
                adController.loadedAds().getOrNull(it)?.isLoaded() == true
            }
            if (check) {
                adController.finishLoading()
                AdsCallbackHelper.notifyLoaded(callback)
            }
        }
        AppLogger.log("InterstitialAdGam fetAdsParallel onAdFailedToLoad priority=${floorDetail.priority},$adError")
    }

    companion object {
        /**
         * Tracks paid ad events for revenue analytics.
         *
         * <p>This method sends paid event data to Adjust analytics platform for revenue tracking
         * and analytics purposes. It logs both the Adjust revenue event and internal analytics.</p>
         *
         * <p><strong>Revenue Data Sent:</strong>
         * <ul>
         *   <li>Revenue value and currency code</li>
         *   <li>Ad network identifier</li>
         *   <li>Ad format (interstitial)</li>
         *   <li>Mediation adapter class name</li>
         * </ul>
         *
         * @param interstitialAd The ad that generated the paid event
         * @param adValue The value and currency information for the paid event
         */
        @JvmStatic
        fun trackPaidEvent(
            interstitialAd: AdManagerInterstitialAd,
            adValue: AdValue
        ) {
            // Create and configure Adjust ad revenue event
            val eventRevenue = AdjustAdRevenue("admob_sdk")

            // Micros converted to whole currency units
            val revenue = adValue.valueMicros / 1E6
            // For example, valueMicros = 2_500_000 gives a revenue of 2.5 in currencyCode units.
            // The same converted value goes to AdsTracker below.
            eventRevenue.setRevenue(revenue, adValue.currencyCode)

            // Log paid event for internal analytics
            AbstractEventEncoder.logPaidAdImpression(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                adValue.valueMicros / 1E6,
                adValue.currencyCode,
                interstitialAd.adUnitId,
                interstitialAd.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.INTERSTITIAL,
                "Interstitial"
            )

            // Send revenue event to Adjust analytics
            Adjust.trackAdRevenue(eventRevenue)
        }
    }
}

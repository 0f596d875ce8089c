/*
 * Handles the result of one Ad Manager interstitial load for a single floor entry. On success it
 * attaches a paid-event listener, wraps the ad with its resolved ad unit id and the floor's
 * priority, and adds it to the shared AdsLoadQueue. It then notifies the next AdLoadListener. On
 * failure it only logs and notifies that listener. reportPaidEvent turns a paid event into revenue
 * reports for Adjust and the event encoder.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import logging.DebugLog;
import paidevent.PaidEventListenerGam;
import app.ads.events.AbstractEventEncoder;
import kotlin.jvm.internal.Intrinsics;

public final class AdManagerInterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    /**
     * Notified once per load outcome, and on success only after the queue has been updated.
     */
    public final AdLoadListener nextCallback;
    public final AdsFloorDetail floorDetail;

    public final AdsLoadQueue adsListener;

    public AdManagerInterstitialLoadCallback(AdsLoadQueue adsListener, AdsFloorDetail floorDetail, AdLoadListener nextCallback) {
        super();
        this.adsListener = adsListener;
        this.floorDetail = floorDetail;
        this.nextCallback = nextCallback;
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        interstitialAd.setOnPaidEventListener((new PaidEventListenerGam(interstitialAd, 2)));
        AppLogger.log("InterstitialAdGam : " + StatusAdsResult.LOADED);
        // The queue entry holds the ad unit id resolved for this floor and the floor's priority,
        // the same value BaseLoadedAdsPriorityDescComparator sorts by; the true flag is passed as
        // is.
        this.adsListener.add(new BaseLoadedAdsDto(AdUnitIdResolver.resolveAdUnitId(AdsName.AD_MANAGER, this.floorDetail), true, interstitialAd, this.floorDetail.getPriority()));
        DebugLog.info("InterstitialAdGam loadAdsNext onAdLoaded add ads priority=", this.floorDetail.getPriority());
        DebugLog.info("InterstitialAdGam loadAdsNext onAdLoaded priority=", this.floorDetail.getPriority());
        // Notification comes last, so a listener that reads the queue already sees the new ad.
        AdsCallbackHelper.notifyLoaded(this.nextCallback);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        AppLogger.log("InterstitialAdGam loadAdsNext onAdFailedToLoad priority=" + this.floorDetail.getPriority() + "," + loadAdError);
        AdsCallbackHelper.notifyFailed(this.nextCallback);
    }

    /**
     * Converts the ad value from micros to currency units and sends the same amount to both the
     * encoder and Adjust; for example, 1,250,000 micros becomes 1.25.
     */
    public static final void reportPaidEvent(AdManagerInterstitialAd interstitialAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue((double)adValue.getValueMicros() / 1000000.0D, adValue.getCurrencyCode());
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        // When no mediation adapter class name is reported, the encoder receives "unknown".
        AbstractEventEncoder.logPaidAdImpression(AdsPlatformName.AD_MANAGER, "Ad_Manager", (double)adValue.getValueMicros() / 1000000.0D, adValue.getCurrencyCode(), interstitialAd.getAdUnitId(), mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}

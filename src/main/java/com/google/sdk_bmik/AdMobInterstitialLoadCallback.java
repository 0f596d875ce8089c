package com.google.sdk_bmik;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import core.AppContextProvider;
import logging.DebugLog;
import paidevent.PaidEventListenerMob;
import tracking.AdsTracker;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Load callback for a single AdMob interstitial. It stores or clears the controller's ad, clears
 * the pending state, reports the result and sends an ad log event with the elapsed load time.
 */
public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdsScriptName scriptName;
    public final long startTime;
    public final String adsId;
    public final AdsLoadController controller;
    public final String trackingScreen;
    public final String adUnitId;

    public AdMobInterstitialLoadCallback(AdsLoadController controller, String adsId, String trackingScreen, AdsScriptName scriptName, long startTime, String adId) {
        super();
        this.controller = controller;
        this.adsId = adsId;
        this.trackingScreen = trackingScreen;
        this.scriptName = scriptName;
        this.startTime = startTime;
        this.adUnitId = adId;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        r5.a_2.j(interstitialAd, "interstitialAd");
        // The ad is stored first. The paid listener is then set on whatever the controller
        // returns, and none is set if that is null.
        controller.storeAd(interstitialAd);
        InterstitialAd admobAd = controller.getInterstitialAd();
        if (admobAd != null) {
            admobAd.setOnPaidEventListener(new PaidEventListenerMob(interstitialAd, 1));
        }
        DebugLog.debug("InterstitialAdMob LoadFullAdmob: onAdLoaded ", this.adsId);
        AdsLoadController.getReporter(controller).reportSuccess(AdsName.AD_MOB.getValue(), this.trackingScreen, this.scriptName.getValue());
        // Pending state is cleared on both the success and the failure path.
        AdsLoadController.clearPending(controller);
        controller.getEventsTracker().track(adsId, AdsName.AD_MOB.getValue(), this.trackingScreen);
        String activeTime = String.valueOf(IkmSdkUtils.getElapsedTime(startTime));
        // For this callback, priority is always sent as "0".
        y7.h_2[] params = new y7.h_2[]{new y7.h_2("time", activeTime),
                new y7.h_2("priority", "0"),
                new y7.h_2("adStatus", StatusAdsResult.LOADED.getValue()),
                new y7.h_2("adUnitId", s8.l_2.K0(this.adUnitId).toString()),
                new y7.h_2("adFormat", AdsType.FULL_AD.getValue()),
                new y7.h_2("scriptName", this.scriptName.getValue()),
                new y7.h_2("adName", AdsName.AD_MOB.getValue())};
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // The copy length must equal the number of pairs above, which is 7. If a pair is added
        // without raising this, the last one is dropped from the event.
        y7.h_2[] eventParams = Arrays.copyOf(params, 7);
        ArrayList list = new ArrayList<>();
        // Sends the ad log event in the background.
        y5.e_2.t0(AdsScope.instance, u8.j0_2.a, 0, new TrackEventCoroutine(eventParams, context, eventName, list, null), 2);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        r5.a_2.j(loadAdError, "loadAdError");
        AppLogger.log("InterstitialAdMob onAdFailedToLoad: Admob " + loadAdError.getMessage() + "\n" + loadAdError);
        AdsLoadController.getReporter(controller).reportFailure(AdsName.AD_MOB.getValue(), this.trackingScreen, this.scriptName.getValue());
        AdsLoadController.clearPending(controller);
        controller.getEventsTracker().trackFailure(adsId, AdsName.AD_MOB.getValue(), this.trackingScreen);
        // A failed load clears any ad the controller held.
        controller.storeAd(null);
        String activeTime = String.valueOf(IkmSdkUtils.getElapsedTime(startTime));
        y7.h_2[] params = new y7.h_2[]{
                new y7.h_2("time", activeTime),
                new y7.h_2("priority", "0"),
                new y7.h_2("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
                new y7.h_2("message", loadAdError.getMessage()),
                new y7.h_2("errorCode", String.valueOf(loadAdError.getCode())),
                new y7.h_2("adUnitId", s8.l_2.K0(this.adUnitId).toString()),
                new y7.h_2("adFormat", AdsType.FULL_AD.getValue()),
                new y7.h_2("scriptName", this.scriptName.getValue()),
                new y7.h_2("adName", AdsName.AD_MOB.getValue())};
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // The same rule applies here: 9 must match the number of pairs in the array above.
        y7.h_2[] eventParams = Arrays.copyOf(params, 9);
        ArrayList list = new ArrayList<>();
        // Sends the ad log event in the background.
        y5.e_2.t0(AdsScope.instance, u8.j0_2.a, 0, new TrackEventCoroutine(eventParams, context, eventName, list, null), 2);
    }

    public static final void reportPaidEvent(InterstitialAd interstitialAd, AdValue adValue) {
        r5.a_2.j(interstitialAd, "$interstitialAd");
        r5.a_2.j(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros are turned into currency units, so 1,500,000 micros becomes 1.5.
        adjustAdRevenue.setRevenue((double) adValue.getValueMicros() / 1000000.0D, adValue.getCurrencyCode());
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        // A missing mediation adapter class name is logged as "unknown".
        AdsTracker.logPaidAdImpression(AdsPlatformName.AD_MOB, "Admob", (double) adValue.getValueMicros() / 1000000.0D, adValue.getCurrencyCode(), interstitialAd.getAdUnitId(), mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}

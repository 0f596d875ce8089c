/*
 * Handles the result of an AdMob interstitial load started by an AdsLoadController. Both outcomes
 * report to the controller's reporter, clear its pending state and record the event in its
 * tracker, in that order. Success first stores the ad and attaches a paid-event listener, while
 * failure stores null at the end. Each outcome then builds an ad-log event with the time elapsed
 * since startTime. It sends that event from a coroutine launched in AdsScope on the default
 * dispatcher. reportPaidEvent reports paid impression revenue to Adjust and the event encoder.
 */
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

import ads2.AppContextProvider;
import logging.DebugLog;
import listeners.PaidEventListenerMob;
import app.ads.events.AbstractEventEncoder;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdsScriptName scriptName;
    /**
     * Load start time; getElapsedTime turns it into the "time" parameter of the log event.
     */
    public final long startTime;
    public final String adsId;
    public final AdsLoadController controller;
    public final String trackingScreen;
    /**
     * Ad unit id sent in log events; it is trimmed when each event is built, not at construction.
     */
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
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // The ad is stored first, so the controller's getter on the next line can return it.
        controller.storeAd(interstitialAd);
        InterstitialAd admobAd = controller.getInterstitialAd();
        // The paid-event listener is attached only when the controller returns a stored ad.
        if (admobAd != null) {
            admobAd.setOnPaidEventListener(new PaidEventListenerMob(interstitialAd, 1));
        }
        DebugLog.debug("InterstitialAdMob LoadFullAdmob: onAdLoaded ", this.adsId);
        AdsLoadController.getReporter(controller).reportSuccess(AdsName.AD_MOB.getValue(), this.trackingScreen, this.scriptName.getValue());
        // Clears the controller's pending state once the outcome has been reported.
        AdsLoadController.clearPending(controller);
        controller.getEventsTracker().track(adsId, AdsName.AD_MOB.getValue(), this.trackingScreen);
        // Elapsed time as a string; for example, getElapsedTime returning 1200 gives "1200".
        String activeTime = String.valueOf(IkmSdkUtils.getElapsedTime(startTime));
        // Priority is always "0" here, and the ad unit id is stripped of surrounding whitespace;
        // for example, " abc " becomes "abc".
        Pair[] params = new Pair[]{new Pair("time", activeTime),
                new Pair("priority", "0"),
                new Pair("adStatus", StatusAdsResult.LOADED.getValue()),
                new Pair("adUnitId", StringsKt.trim(this.adUnitId).toString()),
                new Pair("adFormat", AdsType.FULL_AD.getValue()),
                new Pair("scriptName", this.scriptName.getValue()),
                new Pair("adName", AdsName.AD_MOB.getValue())};
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // Copies all seven pairs into a fresh array that the coroutine receives.
        Pair[] eventParams = Arrays.copyOf(params, 7);
        ArrayList list = new ArrayList<>();
        // Sends the ad log event in the background.
        BuildersKt.launch(AdsScope.instance, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new TrackEventCoroutine(eventParams, context, eventName, list, null));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        AppLogger.log("InterstitialAdMob onAdFailedToLoad: Admob " + loadAdError.getMessage() + "\n" + loadAdError);
        // Reporting happens before the pending state is cleared, the same order as the success
        // path.
        AdsLoadController.getReporter(controller).reportFailure(AdsName.AD_MOB.getValue(), this.trackingScreen, this.scriptName.getValue());
        AdsLoadController.clearPending(controller);
        controller.getEventsTracker().trackFailure(adsId, AdsName.AD_MOB.getValue(), this.trackingScreen);
        // Stores null so that the controller's getter returns no ad after this failure.
        controller.storeAd(null);
        String activeTime = String.valueOf(IkmSdkUtils.getElapsedTime(startTime));
        // The failure event adds the error message and numeric code, which gives nine pairs;
        // copyOf below copies all nine.
        Pair[] params = new Pair[]{
                new Pair("time", activeTime),
                new Pair("priority", "0"),
                new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
                new Pair("message", loadAdError.getMessage()),
                new Pair("errorCode", String.valueOf(loadAdError.getCode())),
                new Pair("adUnitId", StringsKt.trim(this.adUnitId).toString()),
                new Pair("adFormat", AdsType.FULL_AD.getValue()),
                new Pair("scriptName", this.scriptName.getValue()),
                new Pair("adName", AdsName.AD_MOB.getValue())};
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        Pair[] eventParams = Arrays.copyOf(params, 9);
        ArrayList list = new ArrayList<>();
        // Sends the ad log event in the background.
        BuildersKt.launch(AdsScope.instance, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new TrackEventCoroutine(eventParams, context, eventName, list, null));
    }

    /**
     * Uses the same conversion as the Ad Manager callback: micros divided by 1,000,000, so 500,000
     * micros becomes 0.5 in the ad's currency. "unknown" stands in when no mediation adapter class
     * name is reported.
     */
    public static final void reportPaidEvent(InterstitialAd interstitialAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue((double) adValue.getValueMicros() / 1000000.0D, adValue.getCurrencyCode());
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        AbstractEventEncoder.logPaidAdImpression(AdsPlatformName.AD_MOB, "Admob", (double) adValue.getValueMicros() / 1000000.0D, adValue.getCurrencyCode(), interstitialAd.getAdUnitId(), mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}

/*
 * Handles the result of an Ad Manager interstitial load for one placement. On success it stores
 * the ad in the load queue, attaches a paid-event listener, reports and tracks the load, ends the
 * loading state, and launches an ad-log tracking event. On failure it does the same reporting with
 * error data and passes null to setAd. trackPaidEvent converts an ad's paid value into revenue for
 * Adjust and the app's own event encoder.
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
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads.events.AbstractEventEncoder;
import ads2.AppContextProvider;
import logging.DebugLog;
import paidevent.PaidEventListenerGam;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class InterstitialAdGamCallback extends AdManagerInterstitialAdLoadCallback {
    public final String adUnitId;
    public final AdsLoadQueue manager;
    /**
     * Start time of the load, passed to IkmSdkUtils.elapsedTime to fill the time field of the log
     * event.
     */
    public final long loadStartTime;
    public final String placement;
    public final AdsScriptName scriptName;
    public final String screenName;

    public InterstitialAdGamCallback(AdsLoadQueue adsLoadQueue, String placement, String screenName, AdsScriptName adsScriptName, long loadStartTime, String adUnitId) {
        this.manager = adsLoadQueue;
        this.placement = placement;
        this.screenName = screenName;
        this.scriptName = adsScriptName;
        this.loadStartTime = loadStartTime;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
        Intrinsics.checkNotNullParameter(adManagerInterstitialAd, "interstitialAd");
        // The ad is stored first and then read back through getAd, so the paid listener is set
        // only if the queue returns a non-null ad.
        this.manager.setAd(adManagerInterstitialAd);
        InterstitialAd interstitialAd = this.manager.getAd();
        if (interstitialAd != null) {
            interstitialAd.setOnPaidEventListener(new PaidEventListenerGam(adManagerInterstitialAd, 1));
        }
        DebugLog.log("InterstitialAdGam LoadFullAdmob: onAdLoaded ", this.placement);
        AdsLoadQueue.getReporter(this.manager).reportLoaded(AdsName.AD_MANAGER.getValue(), this.screenName, this.scriptName.getValue());
        // finishLoading runs after the reporter call and before the tracker call; the failure path
        // keeps the same order.
        AdsLoadQueue.finishLoading(this.manager);
        this.manager.getTracker().trackLoaded(this.placement, AdsName.AD_MANAGER.getValue(), this.screenName);
        // Seven key-value pairs. The priority is fixed at "0", and the ad unit id is trimmed of
        // surrounding whitespace.
        Pair[] params = {new Pair("time", String.valueOf(IkmSdkUtils.elapsedTime(this.loadStartTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", StringsKt.trim(this.adUnitId).toString()), new Pair("adFormat", AdsType.FULL_AD.getValue()), new Pair("scriptName", this.scriptName.getValue()), new Pair("adName", AdsName.AD_MANAGER.getValue())};
        Context context = AppContextProvider.INSTANCE.getAppContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // The copy length equals the seven pairs, so the whole array reaches the tracking
        // coroutine.
        Pair[] eventParams = Arrays.copyOf(params, 7);
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(eventParams, "param");
        ArrayList list = new ArrayList<>();
        // Logging runs on the Default dispatcher in the shared tracking scope, so this callback
        // returns without waiting for it.
        BuildersKt.launch(CoroutineScopes.trackingScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new TrackingEventCoroutine(eventParams, context, eventName, list, null));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        AppLogger.log("InterstitialAdGam onAdFailedToLoad: Admob " + loadAdError.getMessage() + "\n" + loadAdError);
        AdsLoadQueue.getReporter(this.manager).reportLoadFailed(AdsName.AD_MANAGER.getValue(), this.screenName, this.scriptName.getValue());
        AdsLoadQueue.finishLoading(this.manager);
        this.manager.getTracker().trackLoadFailed(this.placement, AdsName.AD_MANAGER.getValue(), this.screenName);
        // Failure passes null to setAd. The success path instead stores the loaded ad before doing
        // anything else.
        this.manager.setAd((AdManagerInterstitialAd) null);
        // Nine pairs: the success fields plus the SDK's error message and the numeric error code
        // converted to a string.
        Pair[] params = {new Pair("time", String.valueOf(IkmSdkUtils.elapsedTime(this.loadStartTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", StringsKt.trim(this.adUnitId).toString()), new Pair("adFormat", AdsType.FULL_AD.getValue()), new Pair("scriptName", this.scriptName.getValue()), new Pair("adName", AdsName.AD_MANAGER.getValue())};
        Context context = AppContextProvider.INSTANCE.getAppContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // A length of 9 copies every pair, including message and errorCode.
        Pair[] eventParams = Arrays.copyOf(params, 9);
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(eventParams, "param");
        ArrayList list = new ArrayList<>();
        BuildersKt.launch(CoroutineScopes.trackingScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new TrackingEventCoroutine(eventParams, context, eventName, list, null));
    }

    /**
     * Reports one paid impression of an Ad Manager interstitial. The value in micros is divided by
     * 1,000,000, so 2,500,000 micros becomes revenue 2.5 in the reported currency. The same
     * revenue goes to an Adjust revenue event and to logPaidAdImpression.
     */
    public static final void trackPaidEvent(AdManagerInterstitialAd adManagerInterstitialAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(adManagerInterstitialAd, "$interstitialAd");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1E06, adValue.getCurrencyCode());
        AdsPlatformName platformName = AdsPlatformName.AD_MANAGER;
        double revenue = adValue.getValueMicros() / 1E06;
        String currencyCode = adValue.getCurrencyCode();
        String unitId = adManagerInterstitialAd.getAdUnitId();
        // A null adapter class name from the response info is logged as "unknown".
        String mediationAdapterClassName = adManagerInterstitialAd.getResponseInfo().getMediationAdapterClassName();
        AbstractEventEncoder.logPaidAdImpression(platformName, "Ad_Manager", revenue, currencyCode, unitId, mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        // Adjust receives the revenue only after the encoder call has returned.
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}

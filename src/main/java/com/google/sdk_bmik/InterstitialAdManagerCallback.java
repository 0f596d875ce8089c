/*
 * Handles the result of one Ad Manager interstitial load started by a loader at a known time. On
 * success it stores the ad and clears the loader's loading flag, hooks paid events to Adjust
 * revenue and paid-impression logging, and reports the load. On failure it clears the loading
 * state and reports the failure with the error message and code. Both paths build an ad log
 * tracking event and launch it on the SDK coroutine scope with the default dispatcher, so the
 * logging runs off the calling thread.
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
import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import ads2.AppContextHolder;
import app.ads.events.AbstractEventEncoder;

import java.util.ArrayList;
import java.util.Arrays;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Pair;

/**
 * Ad Manager interstitial load callback with logging and Adjust revenue tracking.
 */
public final class InterstitialAdManagerCallback extends AdManagerInterstitialAdLoadCallback {

    /**
     * Loader whose loading flag, ad slot and reporter this callback updates.
     */
    public final AdManagerInterstitialLoader loader;
    /**
     * Load start time in milliseconds, passed to a utility to derive the time field of each log
     * event.
     */
    public final long loadStartTime;
    public final BackUpAdsDto backUpAd;

    public InterstitialAdManagerCallback(AdManagerInterstitialLoader adManagerInterstitialLoader, long currentTimeMillis, BackUpAdsDto backUpAdsDto) {
        this.loader = adManagerInterstitialLoader;
        this.loadStartTime = currentTimeMillis;
        this.backUpAd = backUpAdsDto;
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
        // The loader's state is updated before any reporting, so it reflects the finished load
        // even if a later reporting step throws.
        this.loader.loading = false;
        this.loader.interstitialAd = adManagerInterstitialAd;
        // Each paid event of this ad goes to onPaidEvent together with the ad, which supplies the
        // unit id and adapter name.
        adManagerInterstitialAd.setOnPaidEventListener(adValue -> onPaidEvent(adManagerInterstitialAd, adValue));
        Logger2.log("InterstitialAdGam loadFullAdsWithId AD_MANAGER onAdLoaded");
        AdsReporter reporter = this.loader.reporter;
        String value = AdsName.AD_MANAGER.getValue();
        String value2 = AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue();
        // An empty placement is reported, with the default normal AdMob interstitial script name
        // as the third value.
        reporter.trackLoaded(value, "", value2);
        // Seven pairs make up the success event; the failure path adds message and errorCode for
        // nine. Priority is always sent as 0.
        Pair[] params = new Pair[7];
        params[0] = new Pair("time", String.valueOf(IkmSdkUtils.k(this.loadStartTime)));
        params[1] = new Pair("priority", "0");
        params[2] = new Pair("adStatus", StatusAdsResult.LOADED.getValue());
        params[3] = new Pair("adUnitId", this.backUpAd.adUnitId(AdsName.AD_MANAGER.getValue()));
        params[4] = new Pair("adFormat", AdsType.FULL_AD.getValue());
        params[5] = new Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
        params[6] = new Pair("adName", AdsName.AD_MANAGER.getValue());
        Context context = AppContextHolder.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // The background job gets its own copy of the array.
        Pair[] paramsCopy = Arrays.copyOf(params, params.length);
        ArrayList list = new ArrayList<>();
        // The launched job's handle is not kept, so this callback returns without waiting for the
        // event to be logged.
        BuildersKt.launch(SdkScope.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LogEventJob(paramsCopy, context, eventName, list, null));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The failure path resets loading and reads the reporter through the loader's static
        // helpers instead of its fields.
        AdManagerInterstitialLoader.clearLoading(this.loader);
        Logger2.log("InterstitialAdGam loadFullAdsWithId AD_MANAGER onAdFailedToLoad," + loadAdError);
        AdsReporter reporter = AdManagerInterstitialLoader.getReporter(this.loader);
        String value = AdsName.AD_MANAGER.getValue();
        String value2 = AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue();
        reporter.trackLoadFailed(value, "", value2);
        Pair[] params = new Pair[9];
        params[0] = new Pair("time", String.valueOf(IkmSdkUtils.k(this.loadStartTime)));
        params[1] = new Pair("priority", "0");
        params[2] = new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue());
        params[3] = new Pair("message", loadAdError.getMessage());
        params[4] = new Pair("errorCode", String.valueOf(loadAdError.getCode()));
        params[5] = new Pair("adUnitId", this.backUpAd.adUnitId(AdsName.AD_MANAGER.getValue()));
        params[6] = new Pair("adFormat", AdsType.FULL_AD.getValue());
        params[7] = new Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
        params[8] = new Pair("adName", AdsName.AD_MANAGER.getValue());
        Context context = AppContextHolder.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        Pair[] paramsCopy = Arrays.copyOf(params, params.length);
        ArrayList list = new ArrayList<>();
        BuildersKt.launch(SdkScope.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LogEventJob(paramsCopy, context, eventName, list, null));
    }

    /**
     * Converts the paid value from micros to currency units, for example 1,250,000 micros becomes
     * 1.25, and sends it twice: as an Adjust ad revenue with the ad's currency code, and as a paid
     * impression log for the Ad Manager interstitial format.
     */
    public static final void onPaidEvent(AdManagerInterstitialAd interstitialAd, AdValue adValue) {
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1E06, adValue.getCurrencyCode());
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MANAGER;
        double valueMicros = adValue.getValueMicros() / 1E06;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = interstitialAd.getAdUnitId();
        String adapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        // A null mediation adapter class name is logged as unknown.
        AbstractEventEncoder.logPaidAdImpression(adsPlatformName, "Ad_Manager", valueMicros, currencyCode, adUnitId, adapterClassName == null ? "unknown" : adapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}

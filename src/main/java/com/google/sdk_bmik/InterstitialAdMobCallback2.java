/*
 * Receives the outcome of one AdMob interstitial load for an AdsLoadController, looking up the ad
 * unit id in a BackUpAdsDto. Success clears the loading flag, stores the ad, attaches a paid-event
 * listener, reports success with the AdMob name and the INTERSTITIAL_ADMOB_DEFAULT_NORMAL script,
 * then sends a tracking event. Failure clears loading state through the controller's static
 * helper, reports failure with the same names and sends a tracking event with the error message
 * and code. trackPaidEvent converts a paid event into Adjust revenue and a paid-impression log.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads2.AppContextProvider;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import listeners.PaidEventListenerMob;
import app.ads.events.AbstractEventEncoder;

import java.util.ArrayList;
import java.util.Arrays;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InterstitialAdMobCallback2 extends InterstitialAdLoadCallback {

    public final AdsLoadController owner;

    public final long startTime;

    public final BackUpAdsDto backUpAds;

    public InterstitialAdMobCallback2(AdsLoadController owner, long startTime, BackUpAdsDto backUpAds) {
        this.owner = owner;
        this.startTime = startTime;
        this.backUpAds = backUpAds;
    }

    @Override
    public final void onAdLoaded(final InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");

        // The flag is cleared and the ad stored before reporting, so the controller already holds
        // the ad when the reporter hears of it.
        owner.loading = false;
        owner.interstitialAd = interstitialAd;

        // The listener is attached to the same object just stored on the controller.
        interstitialAd.setOnPaidEventListener(new PaidEventListenerMob(interstitialAd, 3));

        AppLogger.log("InterstitialAdMob loadFullAdsWithId AD_MOB onAdLoaded");
        AdsReporter reporter = owner.reporter;
        AdsName adsName = AdsName.AD_MOB;
        String adName = adsName.getValue();
        AdsScriptName scriptName = AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL;
        // Success is reported with the ad name and script name before the tracking event is built.
        reporter.reportSuccess(adName, "", scriptName.getValue());

        // The "time" parameter is whatever IkmSdkUtils.k returns for the load's start time.
        long elapsed = IkmSdkUtils.k(startTime);
        // The ad unit id is passed as backUpAds returns it, with no empty-string fallback.
        Pair[] params = new Pair[]{
                new Pair("time", String.valueOf(elapsed)),
                new Pair("priority", "0"),
                new Pair("adStatus", StatusAdsResult.LOADED.getValue()),
                new Pair("adUnitId", backUpAds.adUnitId(adsName.getValue())),
                new Pair("adFormat", AdsType.FULL_AD.getValue()),
                new Pair("scriptName", scriptName.getValue()),
                new Pair("adName", adsName.getValue())
        };

        Context context = AppContextProvider.holder.getContext();
        String event = TrackingEventName.AD_LOG_TRACK.getValue();
        // Length 7 matches the seven pairs above.
        Pair[] paramArray = Arrays.copyOf(params, 7);
        Intrinsics.checkNotNullParameter(event, "eventName");
        Intrinsics.checkNotNullParameter(paramArray, "param");

        ArrayList<?> tList = new ArrayList<>();
        // Launched on the Default dispatcher in AdsSdkConfig.scope, so this callback returns
        // without waiting for tracking.
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(),
                CoroutineStart.DEFAULT, new CustomizeTrackingTask(paramArray, context, event, tList, null));
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");

        // Loading state is cleared through a static helper before anything is reported.
        AdsLoadController.clearLoadingState(owner);
        AppLogger.log("InterstitialAdMob loadFullAdsWithId AD_MOB onAdFailedToLoad," + loadAdError);

        AdsReporter reporter = AdsLoadController.getReporter(owner);
        AdsName adsName = AdsName.AD_MOB;
        String adName = adsName.getValue();
        AdsScriptName scriptName = AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL;
        // Failure is reported with the same ad name and script name as success, so the reporter
        // can pair both outcomes.
        reporter.reportFailure(adName, "", scriptName.getValue());

        long elapsed = IkmSdkUtils.k(startTime);
        String msg = loadAdError.getMessage();
        // Nine pairs: the success set plus the LoadAdError's message and numeric code.
        Pair[] params = new Pair[]{
                new Pair("time", String.valueOf(elapsed)),
                new Pair("priority", "0"),
                new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
                new Pair("message", msg),
                new Pair("errorCode", String.valueOf(loadAdError.getCode())),
                new Pair("adUnitId", backUpAds.adUnitId(adsName.getValue())),
                new Pair("adFormat", AdsType.FULL_AD.getValue()),
                new Pair("scriptName", scriptName.getValue()),
                new Pair("adName", adsName.getValue())
        };

        Context context = AppContextProvider.holder.getContext();
        String event = TrackingEventName.AD_LOG_TRACK.getValue();
        // Length 9 matches the nine pairs above.
        Pair[] paramArray = Arrays.copyOf(params, 9);
        Intrinsics.checkNotNullParameter(event, "eventName");
        Intrinsics.checkNotNullParameter(paramArray, "param");

        ArrayList<?> tList = new ArrayList<>();
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(),
                CoroutineStart.DEFAULT, new CustomizeTrackingTask(paramArray, context, event, tList, null));
    }

    /**
     * Micros are divided by 1,000,000, so 2,000,000 micros becomes 2.0 in the ad value's currency;
     * the same amount goes to the impression log and to Adjust with source "admob_sdk".
     */
    public static final void trackPaidEvent(final InterstitialAd interstitialAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
        Intrinsics.checkNotNullParameter(adValue, "it");

        AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
        revenue.setRevenue((double) adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());

        // A missing mediation adapter class name is logged as "unknown".
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        AbstractEventEncoder.logPaidAdImpression(
                AdsPlatformName.AD_MOB,
                "Admob",
                (double) adValue.getValueMicros() / 1000000.0,
                adValue.getCurrencyCode(),
                interstitialAd.getAdUnitId(),
                mediationAdapterClassName != null ? mediationAdapterClassName : "unknown",
                AdsPlatformFormatName.INTERSTITIAL,
                "Interstitial"
        );

        // The revenue object is built first but only sent to Adjust after the impression log.
        Adjust.trackAdRevenue(revenue);
    }
}

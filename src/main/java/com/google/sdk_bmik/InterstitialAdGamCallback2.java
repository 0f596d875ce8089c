/*
 * Receives the outcome of one Ad Manager interstitial load for an AdsLoadQueue. Success clears the
 * queue's loading flag, stores the ad, attaches a paid-event listener, sends a tracking event and
 * then reports success. Failure resets loading state through AdsLoadQueue's static helper, reports
 * failure, then sends a tracking event with the error. Both tracking events carry priority "0" and
 * the INTERSTITIAL_ADMOB_MEDIATION script name and run on a background coroutine; trackPaidEvent
 * turns a paid event into Adjust revenue and a paid-impression log.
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
import com.meltato.android.sdk.model.dto.SdkMediationDetail;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import ads2.AppContextProvider;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import listeners.AdManagerPaidEventListener;
import app.ads.events.AbstractEventEncoder;

import java.util.ArrayList;
import java.util.Arrays;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InterstitialAdGamCallback2 extends AdManagerInterstitialAdLoadCallback {

    public final AdsLoadQueue owner;

    public final long startTime;

    public final SdkMediationDetail mediationDetail;

    public InterstitialAdGamCallback2(AdsLoadQueue owner, long startTime, SdkMediationDetail mediationDetail) {
        this.owner = owner;
        this.startTime = startTime;
        this.mediationDetail = mediationDetail;
    }

    @Override
    public final void onAdLoaded(final AdManagerInterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");

        // The flag is cleared and the ad stored first, so the queue already holds the ad when
        // reportSuccess runs at the end.
        owner.loading = false;
        owner.interstitialAd = interstitialAd;

        // The listener is attached to the same object just stored on the queue.
        interstitialAd.setOnPaidEventListener(new AdManagerPaidEventListener(interstitialAd, 4));

        AdsName adsName = AdsName.AD_MANAGER;
        String adUnitId;
        // A null ad unit id from mediationDetail is sent as an empty string, so "adUnitId" is
        // never null in this event.
        Pair[] params = new Pair[]{
                new Pair("time", String.valueOf(IkmSdkUtils.k(startTime))),
                new Pair("priority", "0"),
                new Pair("adStatus", StatusAdsResult.LOADED.getValue()),
                new Pair("adUnitId",
                        (adUnitId = mediationDetail.adUnitId(adsName.getValue())) == null ? "" : adUnitId),
                new Pair("adFormat", AdsType.FULL_AD.getValue()),
                new Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.getValue()),
                new Pair("adName", adsName.getValue())
        };

        Context context = AppContextProvider.holder.getContext();
        String event = TrackingEventName.AD_LOG_TRACK.getValue();
        // Length 7 matches the seven pairs above.
        Pair[] array = Arrays.copyOf(params, 7);
        Intrinsics.checkNotNullParameter(event, "eventName");
        Intrinsics.checkNotNullParameter(array, "param");

        ArrayList<?> tList = new ArrayList<>();
        // Launched on the Default dispatcher in AdsSdkConfig.scope, so this callback returns
        // without waiting for tracking.
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(),
                CoroutineStart.DEFAULT, new CustomizeTrackingTask(array, context, event, tList, null));

        AppLogger.log("InterstitialAdGam loadInterAdsMediation onAdLoaded");
        // All three report fields are empty strings on this path.
        owner.reporter.reportSuccess("", "", "");
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");

        // Failure goes through static helpers on AdsLoadQueue instead of its fields, and reports
        // before the tracking event is built.
        AdsLoadQueue.resetLoadingState(owner);
        AppLogger.log("InterstitialAdGam loadInterAdsMediation onAdFailedToLoad," + loadAdError);

        AdsLoadQueue.getReporter(owner).reportFailure("", "", "");

        AdsName adsName = AdsName.AD_MANAGER;
        String adUnitId;
        // Nine pairs: the success set plus the LoadAdError's message and numeric code, with the
        // same empty-string fallback for the ad unit id.
        Pair[] params = new Pair[]{
                new Pair("time", String.valueOf(IkmSdkUtils.k(startTime))),
                new Pair("priority", "0"),
                new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
                new Pair("message", loadAdError.getMessage()),
                new Pair("errorCode", String.valueOf(loadAdError.getCode())),
                new Pair("adUnitId",
                        (adUnitId = mediationDetail.adUnitId(adsName.getValue())) != null ? adUnitId : ""),
                new Pair("adFormat", AdsType.FULL_AD.getValue()),
                new Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.getValue()),
                new Pair("adName", adsName.getValue())
        };

        Context context = AppContextProvider.holder.getContext();
        String event = TrackingEventName.AD_LOG_TRACK.getValue();
        // Length 9 matches the nine pairs above.
        Pair[] array = Arrays.copyOf(params, 9);
        Intrinsics.checkNotNullParameter(event, "eventName");
        Intrinsics.checkNotNullParameter(array, "param");

        ArrayList<?> tList = new ArrayList<>();
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(),
                CoroutineStart.DEFAULT, new CustomizeTrackingTask(array, context, event, tList, null));
    }

    /**
     * Micros are divided by 1,000,000, so 250,000 micros becomes 0.25 in the ad value's currency.
     * The Adjust record uses source "admob_sdk" while the impression log names the Ad Manager
     * platform.
     */
    public static final void trackPaidEvent(final AdManagerInterstitialAd interstitialAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
        Intrinsics.checkNotNullParameter(adValue, "it");

        AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
        revenue.setRevenue((double) adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());

        // A missing mediation adapter class name is logged as "unknown".
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        AbstractEventEncoder.logPaidAdImpression(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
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

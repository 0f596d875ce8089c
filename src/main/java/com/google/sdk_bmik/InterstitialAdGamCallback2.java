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

import appcontext.AppContextProvider;
import basics.KeyValuePair;
import checks.Intrinsics;
import coroutines.CoroutineDispatchers;
import helpers.CoroutineUtils;
import listeners.AdManagerPaidEventListener;
import tracking.AdsTracker;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Load callback for an Ad Manager interstitial in the mediation flow. It stores the ad on the
 * owner, reports the outcome and queues a tracking event.
 */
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

        // The loading flag is cleared and the ad stored before any reporting.
        owner.loading = false;
        owner.interstitialAd = interstitialAd;

        // Revenue from later impressions goes through this listener, not through the load
        // callback.
        interstitialAd.setOnPaidEventListener(new AdManagerPaidEventListener(interstitialAd, 4));

        AdsName adsName = AdsName.AD_MANAGER;
        String adUnitId;
        // Priority is always "0" here. The ad unit id falls back to "" when the mediation detail
        // has none, so the event never carries a null id.
        KeyValuePair[] params = new KeyValuePair[]{
                new KeyValuePair("time", String.valueOf(IkmSdkUtils.k(startTime))),
                new KeyValuePair("priority", "0"),
                new KeyValuePair("adStatus", StatusAdsResult.LOADED.getValue()),
                new KeyValuePair("adUnitId",
                        (adUnitId = mediationDetail.adUnitId(adsName.getValue())) == null ? "" : adUnitId),
                new KeyValuePair("adFormat", AdsType.FULL_AD.getValue()),
                new KeyValuePair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.getValue()),
                new KeyValuePair("adName", adsName.getValue())
        };

        Context context = AppContextProvider.holder.getContext();
        String event = TrackingEventName.AD_LOG_TRACK.getValue();
        // Copy length 7 must match the seven pairs above.
        KeyValuePair[] array = Arrays.copyOf(params, 7);
        Intrinsics.checkNotNullParameter(event, "eventName");
        Intrinsics.checkNotNullParameter(array, "param");

        ArrayList<?> tList = new ArrayList<>();
        CoroutineUtils.launch(AdsSdkConfig.scope, CoroutineDispatchers.background,
                0, new CustomizeTrackingTask(array, context, event, tList, null), 2);

        AppLogger.log("InterstitialAdGam loadInterAdsMediation onAdLoaded");
        // Success is reported with an empty string in all three fields.
        owner.reporter.reportSuccess("", "", "");
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");

        // On failure, loading state is reset first and the reporter is told before the tracking
        // event is queued.
        AdsLoadQueue.resetLoadingState(owner);
        AppLogger.log("InterstitialAdGam loadInterAdsMediation onAdFailedToLoad," + loadAdError);

        AdsLoadQueue.getReporter(owner).reportFailure("", "", "");

        AdsName adsName = AdsName.AD_MANAGER;
        String adUnitId;
        // Nine pairs, the extra two being the SDK's error message and code. The copy length below
        // is 9.
        KeyValuePair[] params = new KeyValuePair[]{
                new KeyValuePair("time", String.valueOf(IkmSdkUtils.k(startTime))),
                new KeyValuePair("priority", "0"),
                new KeyValuePair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
                new KeyValuePair("message", loadAdError.getMessage()),
                new KeyValuePair("errorCode", String.valueOf(loadAdError.getCode())),
                new KeyValuePair("adUnitId",
                        (adUnitId = mediationDetail.adUnitId(adsName.getValue())) != null ? adUnitId : ""),
                new KeyValuePair("adFormat", AdsType.FULL_AD.getValue()),
                new KeyValuePair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.getValue()),
                new KeyValuePair("adName", adsName.getValue())
        };

        Context context = AppContextProvider.holder.getContext();
        String event = TrackingEventName.AD_LOG_TRACK.getValue();
        KeyValuePair[] array = Arrays.copyOf(params, 9);
        Intrinsics.checkNotNullParameter(event, "eventName");
        Intrinsics.checkNotNullParameter(array, "param");

        ArrayList<?> tList = new ArrayList<>();
        CoroutineUtils.launch(AdsSdkConfig.scope, CoroutineDispatchers.background,
                0, new CustomizeTrackingTask(array, context, event, tList, null), 2);
    }

    /**
     * Converts micros to currency units, e.g. 2,340,000 micros is 2.34, for both AdsTracker and
     * Adjust. AdsTracker is logged first and Adjust is sent last.
     */
    public static final void trackPaidEvent(final AdManagerInterstitialAd interstitialAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
        Intrinsics.checkNotNullParameter(adValue, "it");

        AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
        revenue.setRevenue((double) adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());

        // A null adapter class name is logged as "unknown".
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        AdsTracker.logPaidAdImpression(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                (double) adValue.getValueMicros() / 1000000.0,
                adValue.getCurrencyCode(),
                interstitialAd.getAdUnitId(),
                mediationAdapterClassName != null ? mediationAdapterClassName : "unknown",
                AdsPlatformFormatName.INTERSTITIAL,
                "Interstitial"
        );

        Adjust.trackAdRevenue(revenue);
    }
}

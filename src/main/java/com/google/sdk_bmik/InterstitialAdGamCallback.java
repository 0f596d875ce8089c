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

import app.ads.events.AdsTracker;
import ads2.AppContextProvider;
import ads.core.DebugLog;
import y3.PaidEventListenerGam;

/**
 * Load callback for one Ad Manager interstitial request. On either outcome it reports, ends the
 * queue's loading state, tracks, and posts an AD_LOG_TRACK event with the elapsed time since
 * loadStartTime.
 */
public final class InterstitialAdGamCallback extends AdManagerInterstitialAdLoadCallback {
    public final String adUnitId;
    public final AdsLoadQueue manager;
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
        r5.a_2.j(adManagerInterstitialAd, "interstitialAd");
        // The ad is stored first, because the paid listener is attached to whatever getAd returns
        // afterwards.
        this.manager.setAd(adManagerInterstitialAd);
        InterstitialAd interstitialAd = this.manager.getAd();
        // Revenue events are hooked only if the queue returns an ad.
        if (interstitialAd != null) {
            interstitialAd.setOnPaidEventListener(new PaidEventListenerGam(adManagerInterstitialAd, 1));
        }
        DebugLog.log("InterstitialAdGam LoadFullAdmob: onAdLoaded ", this.placement);
        AdsLoadQueue.getReporter(this.manager).reportLoaded(AdsName.AD_MANAGER.getValue(), this.screenName, this.scriptName.getValue());
        AdsLoadQueue.finishLoading(this.manager);
        this.manager.getTracker().trackLoaded(this.placement, AdsName.AD_MANAGER.getValue(), this.screenName);
        // Priority is always "0" in this event.
        y7.h_2[] params = {new y7.h_2("time", String.valueOf(IkmSdkUtils.elapsedTime(this.loadStartTime))), new y7.h_2("priority", "0"), new y7.h_2("adStatus", StatusAdsResult.LOADED.getValue()), new y7.h_2("adUnitId", s8.l_2.K0(this.adUnitId).toString()), new y7.h_2("adFormat", AdsType.FULL_AD.getValue()), new y7.h_2("scriptName", this.scriptName.getValue()), new y7.h_2("adName", AdsName.AD_MANAGER.getValue())};
        Context context = AppContextProvider.INSTANCE.getAppContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // The count must equal the number of pairs above, seven. Adding a pair without raising it
        // drops the last pair.
        y7.h_2[] eventParams = Arrays.copyOf(params, 7);
        r5.a_2.j(eventName, "eventName");
        r5.a_2.j(eventParams, "param");
        ArrayList list = new ArrayList<>();
        y5.e_2.t0(CoroutineScopes.trackingScope, u8.j0_2.a, 0, new TrackingEventCoroutine(eventParams, context, eventName, list, null), 2);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        r5.a_2.j(loadAdError, "loadAdError");
        AppLogger.log("InterstitialAdGam onAdFailedToLoad: Admob " + loadAdError.getMessage() + "\n" + loadAdError);
        AdsLoadQueue.getReporter(this.manager).reportLoadFailed(AdsName.AD_MANAGER.getValue(), this.screenName, this.scriptName.getValue());
        AdsLoadQueue.finishLoading(this.manager);
        this.manager.getTracker().trackLoadFailed(this.placement, AdsName.AD_MANAGER.getValue(), this.screenName);
        // The stored ad is cleared, so after a failure the queue holds no ad from this request.
        this.manager.setAd((AdManagerInterstitialAd) null);
        // Unlike the success event, this one adds the LoadAdError message and code.
        y7.h_2[] params = {new y7.h_2("time", String.valueOf(IkmSdkUtils.elapsedTime(this.loadStartTime))), new y7.h_2("priority", "0"), new y7.h_2("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new y7.h_2("message", loadAdError.getMessage()), new y7.h_2("errorCode", String.valueOf(loadAdError.getCode())), new y7.h_2("adUnitId", s8.l_2.K0(this.adUnitId).toString()), new y7.h_2("adFormat", AdsType.FULL_AD.getValue()), new y7.h_2("scriptName", this.scriptName.getValue()), new y7.h_2("adName", AdsName.AD_MANAGER.getValue())};
        Context context = AppContextProvider.INSTANCE.getAppContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // The count must equal the nine pairs above. A smaller count silently drops trailing
        // pairs.
        y7.h_2[] eventParams = Arrays.copyOf(params, 9);
        r5.a_2.j(eventName, "eventName");
        r5.a_2.j(eventParams, "param");
        ArrayList list = new ArrayList<>();
        y5.e_2.t0(CoroutineScopes.trackingScope, u8.j0_2.a, 0, new TrackingEventCoroutine(eventParams, context, eventName, list, null), 2);
    }

    /**
     * Sends one paid impression to both Adjust (source "admob_sdk") and AdsTracker. Values come in
     * micros: 1,250,000 micros becomes 1.25 in currencyCode.
     */
    public static final void trackPaidEvent(AdManagerInterstitialAd adManagerInterstitialAd, AdValue adValue) {
        r5.a_2.j(adManagerInterstitialAd, "$interstitialAd");
        r5.a_2.j(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1E06, adValue.getCurrencyCode());
        AdsPlatformName platformName = AdsPlatformName.AD_MANAGER;
        double revenue = adValue.getValueMicros() / 1E06;
        String currencyCode = adValue.getCurrencyCode();
        String unitId = adManagerInterstitialAd.getAdUnitId();
        String mediationAdapterClassName = adManagerInterstitialAd.getResponseInfo().getMediationAdapterClassName();
        // A null mediation adapter class name is reported as "unknown".
        AdsTracker.logPaidAdImpression(platformName, "Ad_Manager", revenue, currencyCode, unitId, mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}

/*
 * Handles the result of loading one AdMob rewarded ad for a RewardAdsController. On success it
 * stores the ad in the controller, attaches a paid-event listener that reports revenue and a
 * RewardedAdCallback2 for the full-screen phase, then logs the load. On failure it resets the
 * controller and logs the error. Each outcome is both logged through AbstractEventEncoder and sent
 * as an ad log track event by a CustomizeTrackingTask launched on the default dispatcher in
 * AdsSdkConfig.scope.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;

import ads2.AppContextProvider;
import app.ads.events.AbstractEventEncoder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Pair;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final long startTime;
    public final String adUnitId;
    public final AdsScriptName scriptName;
    public final String placement;

    public final String screenName;

    public final RewardAdsController manager;

    /**
     * The only constructor sets this to null, so the failure forward is skipped and
     * RewardedAdCallback2 receives null.
     */
    public final AdListener2 fallback;

    public RewardedAdLoadListener(RewardAdsController manager, AdsScriptName scriptName, long startTime, String adUnitId, String placement) {
        this.manager = manager;
        // Every load built by this constructor is logged under "default_screen".
        this.screenName = "default_screen";
        this.scriptName = scriptName;
        this.startTime = startTime;
        this.adUnitId = adUnitId;
        this.fallback = null;
        this.placement = placement;
    }


    /**
     * Reports one paid event twice, to Adjust and to the SDK's own log, converting micros to
     * currency units: 1,250,000 micros in USD becomes 1.25 USD. A missing mediation adapter name
     * is sent as "unknown".
     */
    public static final void trackAdRevenue(RewardedAd ad, AdValue adValue) {
        AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
        revenue.setRevenue(adValue.getValueMicros() / 1E06, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(revenue);
        String mediationAdapterClassName = ad.getResponseInfo().getMediationAdapterClassName();
        AbstractEventEncoder.logPaidAdImpression(AdsPlatformName.AD_MOB, "Admob", adValue.getValueMicros() / 1E06, adValue.getCurrencyCode(), ad.getAdUnitId(), mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.REWARDED_VIDEO, "Rewarded_Video");
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        AppLogger.log("RewardedManager admob default onAdLoaded");
        this.manager.rewardedAd = ad;
        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.LOADED, this.screenName, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
        RewardedAd loadedAd = this.manager.rewardedAd;
        if (loadedAd != null) {
            // The listener uses the ad passed to this callback, which is the same object just
            // stored in the controller.
            loadedAd.setOnPaidEventListener(adValue -> trackAdRevenue(ad, adValue));
        }

        RewardAdsController manager = this.manager;
        RewardedAd currentAd = manager.rewardedAd;
        if (currentAd != null) {
            // RewardedAdCallback2 receives the ad's full-screen events, using this load's script
            // name and placement.
            currentAd.setFullScreenContentCallback(new RewardedAdCallback2(manager, this.scriptName, this.fallback, this.placement));
        }

        // The tracked scriptName is always REWARDED_ADMOB_BACKUP, while logAdsActionWithValue
        // above uses the constructor's scriptName.
        Pair[] params = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.k(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMOB_BACKUP.getValue()), new Pair("adName", AdsName.AD_MOB.getValue())};
        Context context = AppContextProvider.INSTANCE.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        Pair[] paramCopy = Arrays.copyOf(params, params.length);
        ArrayList extra = new ArrayList();
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CustomizeTrackingTask(paramCopy, context, eventName, extra, null));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // RewardAdsController.reset runs before the failure is logged or forwarded.
        RewardAdsController.reset(this.manager);

        AppLogger.log("RewardedManager admob backup " + SDKErrorCode.LOAD_ADS_ERROR + " " + loadAdError);
        AdListener2 fallback = this.fallback;
        if (fallback != null) {
            fallback.onAdLoadFail(this.placement, AdsName.AD_MOB.getValue(), this.screenName);
        }

        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.LOAD_FAIL, this.screenName, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
        // Same fields as the success event, plus the error's message and code.
        Pair[] params = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.k(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMOB_BACKUP.getValue()), new Pair("adName", AdsName.AD_MOB.getValue())};
        Context context = AppContextProvider.INSTANCE.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        Pair[] paramCopy = Arrays.copyOf(params, params.length);
        ArrayList extra = new ArrayList();
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CustomizeTrackingTask(paramCopy, context, eventName, extra, null));
    }
}

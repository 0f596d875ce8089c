/*
 * Handles the result of loading an AdMob rewarded ad for a RewardAdsController. On success it logs
 * the load and notifies the controller's custom listener or its regular load listener, as
 * useCustomHandler selects. It then stores the ad on the controller, attaches a paid-event revenue
 * reporter and a full-screen content callback, and launches a background tracking task. On failure
 * it marks the controller's load as failed and notifies the custom listener, or passes the
 * caller's show callback to handleLoadFail, then logs and tracks the error. Paid-event revenue
 * goes both to Adjust and to the SDK's paid-impression log.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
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
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;

import ads2.AppContextProvider;
import listener.ShowAdsCallback;
import logging.DebugLog;
import app.ads.events.AbstractEventEncoder;
import kotlin.Pair;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AdmobRewardedLoadCallback extends RewardedAdLoadCallback {
    public final String adUnitId;
    /**
     * Read only on the failure path, where it goes to handleLoadFail when no custom handler is
     * used.
     */
    public ShowAdsCallback callback;
    public final String placementId;
    public final String requestId;
    public final RewardAdsController owner;
    public final AdsScriptName scriptName;
    /**
     * Start of the load; IkmSdkUtils.elapsedTime turns it into the load duration reported as time
     * in both tracking payloads.
     */
    public final long startTime;
    /**
     * When true, results go to the controller's customListener and are skipped if it is null; when
     * false, they go to its loadListener.
     */
    public final boolean useCustomHandler;

    public AdmobRewardedLoadCallback(RewardAdsController rewardAdsController, boolean useCustomHandler, String placementId, String requestId, ShowAdsCallback callback, AdsScriptName scriptName, long startTime, String adUnitId) {
        this.owner = rewardAdsController;
        this.useCustomHandler = useCustomHandler;
        this.placementId = placementId;
        this.requestId = requestId;
        this.callback = callback;
        this.scriptName = scriptName;
        this.startTime = startTime;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        AppLogger.log("RewardedManager admob normal onAdLoaded");
        ActionAdsName actionAdsNameRewarded = ActionAdsName.REWARDED;
        StatusAdsResult statusAdsResultLoaded = StatusAdsResult.LOADED;
        String loadRequestId = this.requestId;
        ActionWithAds actionWithAdsLoadAds = ActionWithAds.LOAD_ADS;
        AdsName adsNameAdMob = AdsName.AD_MOB;
        // Records this request as a LOADED rewarded action before any listener is notified.
        AbstractEventEncoder.logAdsActionWithValue(actionAdsNameRewarded, statusAdsResultLoaded, loadRequestId, actionWithAdsLoadAds, adsNameAdMob.getValue(), this.scriptName.getValue());
        if (this.useCustomHandler) {
            AdMobTrackingListener customListener = this.owner.customListener;
            if (customListener != null) {
                customListener.onAdLoaded(this.placementId, adsNameAdMob.getValue(), this.requestId);
            }
        } else {
            this.owner.loadListener.onAdLoaded(this.placementId, adsNameAdMob.getValue(), this.requestId);
        }
        // Must come before the next lines, which read the ad back from the controller to attach
        // the full-screen callback.
        this.owner.rewardedAd = rewardedAd;
        // Each paid event from this ad is reported through onPaidEvent with the ad and its value.
        rewardedAd.setOnPaidEventListener(adValue -> onPaidEvent(rewardedAd, adValue));
        AdsName adsName = AdsName.AD_MOB;
        RewardAdsController manager = this.owner;
        String placement = this.placementId;
        RewardedAd currentAd = manager.rewardedAd;
        // The field was just set to the loaded ad, so the full-screen callback is attached to that
        // ad for this placement and script.
        if (currentAd != null) {
            currentAd.setFullScreenContentCallback(new RewardedAdMobCallback(manager, this.scriptName, placement));
        }
        // Tracking payload: time is the elapsed time since startTime, priority is fixed at 0, and
        // scriptName is always REWARDED_ADMOB_NORMAL rather than the scriptName field.
        Pair[] paramList = {new Pair("time", String.valueOf(IkmSdkUtils.elapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", statusAdsResultLoaded.getValue()), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMOB_NORMAL.getValue()), new Pair("adName", adsName.getValue())};
        // Launches the payload as an AD_LOG_TRACK event in AdsSdkConfig.scope on the default
        // dispatcher, so tracking runs apart from this callback.
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CustomizeTrackingTask(paramList, AppContextProvider.instance.getContext(), TrackingEventName.AD_LOG_TRACK.getValue(), new ArrayList(), null));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        DebugLog.logPrefixed("RewardedManager onAdFailedToLoad: ", adError.getMessage());
        // The controller is marked failed first, so its state already shows the failure when the
        // listeners below run.
        RewardAdsController.markLoadFailed(this.owner);
        if (this.useCustomHandler) {
            AdMobTrackingListener customListener = RewardAdsController.getCustomListener(this.owner);
            if (customListener != null) {
                customListener.onAdLoadFailed(this.placementId, AdsName.AD_MOB.getValue(), this.requestId);
            }
        } else {
            // The caller's show callback is passed on this path.
            this.owner.handleLoadFail(this.placementId, this.requestId, this.callback);
        }
        ActionAdsName actionAdsNameRewarded = ActionAdsName.REWARDED;
        StatusAdsResult statusAdsResultLoadFail = StatusAdsResult.LOAD_FAIL;
        String loadRequestId = this.requestId;
        ActionWithAds actionWithAdsLoadAds = ActionWithAds.LOAD_ADS;
        AdsName adsNameAdMob = AdsName.AD_MOB;
        AbstractEventEncoder.logAdsActionWithValue(actionAdsNameRewarded, statusAdsResultLoadFail, loadRequestId, actionWithAdsLoadAds, adsNameAdMob.getValue(), this.scriptName.getValue());
        // Failure payload has the same fields as the success one, plus the AdMob error message and
        // numeric error code.
        Pair[] paramList = {new Pair("time", String.valueOf(IkmSdkUtils.elapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", statusAdsResultLoadFail.getValue()), new Pair("message", adError.getMessage()), new Pair("errorCode", String.valueOf(adError.getCode())), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMOB_NORMAL.getValue()), new Pair("adName", adsNameAdMob.getValue())};
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CustomizeTrackingTask(paramList, AppContextProvider.instance.getContext(), TrackingEventName.AD_LOG_TRACK.getValue(), new ArrayList(), null));
    }

    /**
     * Converts micros to currency units, for example 1,500,000 micros become 1.5. It reports that
     * value to Adjust under the admob_sdk source and to the paid-impression log with the ad unit
     * and mediation adapter.
     */
    public static final void onPaidEvent(RewardedAd rewardedAd, AdValue adValue) {
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        adRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adRevenue);
        AdsPlatformName adsPlatformNameAdMob = AdsPlatformName.AD_MOB;
        double valueMicros = ((double) adValue.getValueMicros()) / 1000000.0d;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = rewardedAd.getAdUnitId();
        ResponseInfo responseInfo = rewardedAd.getResponseInfo();
        String platformLabel = "Admob";
        // A null adapter class name is logged as unknown.
        String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
        AbstractEventEncoder.logPaidAdImpression(adsPlatformNameAdMob, platformLabel, valueMicros, currencyCode, adUnitId, mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.REWARDED_VIDEO, "Rewarded_Video");
    }
}

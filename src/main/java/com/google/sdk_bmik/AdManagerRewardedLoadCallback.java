/*
 * Receives the result of loading a rewarded Ad Manager ad for a RewardAdsController and reports it
 * along several paths. On success it logs the action and notifies either the controller's optional
 * tracking listener or its main listener, depending on useCustomCallback. It then stores the ad on
 * the controller, attaches a paid-event handler and a full-screen content callback, and launches a
 * background tracking task with timing and ad details. On failure it clears the stored ad,
 * notifies the matching listener, and launches the same tracking event with the error details
 * added.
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
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads2.AppContextProvider;
import listener.ShowAdsCallback;
import app.ads.events.AbstractEventEncoder;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AdManagerRewardedLoadCallback extends RewardedAdLoadCallback {
    public final String adId;
    public final String adUnitId;
    public final RewardAdsController owner;
    public final String placementName;
    public final AdsScriptName scriptName;
    /**
     * When true, results go to the controller's trackingListener, which may be null and then gets
     * nothing; otherwise they go to its listener.
     */
    public final boolean useCustomCallback;
    /**
     * Start of the load; IkmSdkUtils.timeSince turns it into the "time" value of the tracking
     * event.
     */
    public final long loadStartTime;

    public AdManagerRewardedLoadCallback(RewardAdsController owner, boolean useCustomCallback, String placementName, String adId, AdsScriptName scriptName, long loadStartTime, String adUnitId) {
        this.owner = owner;
        this.useCustomCallback = useCustomCallback;
        this.placementName = placementName;
        this.adId = adId;
        this.scriptName = scriptName;
        this.loadStartTime = loadStartTime;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        ActionAdsName actionAdsName = ActionAdsName.REWARDED;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOADED;
        String str = this.adId;
        ActionWithAds actionWithAds = ActionWithAds.SHOW_ADS;
        AdsName adsName = AdsName.AD_MANAGER;
        String value = adsName.getValue();
        String value2 = this.scriptName.getValue();
        // The success log records SHOW_ADS as the action, while the failure path records LOAD_ADS.
        AbstractEventEncoder.logAdsActionWithValue(actionAdsName, statusAdsResult, str, actionWithAds, value, value2);
        if (this.useCustomCallback) {
            AdMobTrackingListener adMobTrackingListener = this.owner.trackingListener;
            if (adMobTrackingListener != null) {
                adMobTrackingListener.onAdLoaded(this.placementName, adsName.getValue(), this.adId);
            }
        } else {
            this.owner.listener.onAdLoaded(this.placementName, adsName.getValue(), this.adId);
        }
        RewardAdsController rewardAdsController = this.owner;
        // Stored before the callbacks below are attached; the content callback is then set through
        // the controller's field, which now holds this ad.
        rewardAdsController.rewardedAd = rewardedAd;
        // Every paid event from this ad goes to onPaidEvent together with the ad itself, so
        // revenue can be tagged with its unit id and adapter.
        rewardedAd.setOnPaidEventListener(adValue -> onPaidEvent(rewardedAd, adValue));
        RewardAdsController rewardAdsController2 = this.owner;
        RewardedAd rewardedAd2 = rewardAdsController2.rewardedAd;
        if (rewardedAd2 != null) {
            rewardedAd2.setFullScreenContentCallback(new AdManagerRewardedContentCallback(rewardAdsController2, this.scriptName, this.placementName));
        }
        // Seven pairs. The scriptName pair uses the fixed REWARDED_ADMANAGER_NORMAL value rather
        // than this callback's scriptName field, which only the log call above uses.
        Pair[] pairs = {new Pair("time", String.valueOf(IkmSdkUtils.timeSince(this.loadStartTime))), new Pair("priority", "0"), new Pair("adStatus", statusAdsResult.getValue()), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMANAGER_NORMAL.getValue()), new Pair("adName", adsName.getValue())};
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // The length must match the seven pairs built above; if a pair is added and this count is
        // not raised, the extra entry is cut off.
        Pair[] params = Arrays.copyOf(pairs, 7);
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(params, "param");
        // Tracking runs on the default dispatcher in the shared SDK scope, so this callback
        // returns without waiting for it.
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CustomizeTrackingTask(params, context, eventName, new ArrayList(), null));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        // Cleared first, so the controller never keeps an earlier ad after a failed load.
        this.owner.rewardedAd = null;
        if (this.useCustomCallback) {
            AdMobTrackingListener adMobTrackingListener = this.owner.trackingListener;
            if (adMobTrackingListener != null) {
                adMobTrackingListener.onAdLoadFailed(this.placementName, AdsName.AD_MANAGER.getValue(), this.adId);
            }
        } else {
            // On the non-custom path the failure goes through the controller's notifyLoadFailed,
            // with no ShowAdsCallback, instead of calling its listener directly.
            this.owner.notifyLoadFailed(this.placementName, this.adId, (ShowAdsCallback) null);
        }
        ActionAdsName actionAdsName = ActionAdsName.REWARDED;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOAD_FAIL;
        String str = this.adId;
        ActionWithAds actionWithAds = ActionWithAds.LOAD_ADS;
        AdsName adsName = AdsName.AD_MANAGER;
        String value = adsName.getValue();
        String value2 = this.scriptName.getValue();
        AbstractEventEncoder.logAdsActionWithValue(actionAdsName, statusAdsResult, str, actionWithAds, value, value2);
        // The same fields as the success event plus the SDK error message and numeric code, nine
        // pairs in all; the copy length below must stay nine.
        Pair[] pairs = {new Pair("time", String.valueOf(IkmSdkUtils.timeSince(this.loadStartTime))), new Pair("priority", "0"), new Pair("adStatus", statusAdsResult.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMANAGER_NORMAL.getValue()), new Pair("adName", adsName.getValue())};
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        Pair[] params = Arrays.copyOf(pairs, 9);
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(params, "param");
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CustomizeTrackingTask(params, context, eventName, new ArrayList(), null));
    }

    /**
     * Converts the micro-unit value to whole currency units, so 1,500,000 micros becomes 1.5. It
     * then reports that amount twice: to Adjust under the admob_sdk source, and to the event
     * encoder with the ad unit and mediation adapter.
     */
    public static final void onPaidEvent(RewardedAd rewardedAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(rewardedAd, "$rewardedAd");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
        AdsPlatformName platformName = AdsPlatformName.AD_MANAGER;
        double revenue = ((double) adValue.getValueMicros()) / 1000000.0d;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = rewardedAd.getAdUnitId();
        // The adapter class name can be null, and is then reported as "unknown".
        String mediationAdapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
        AbstractEventEncoder.logPaidAdImpression(platformName, "Ad_Manager", revenue, currencyCode, adUnitId, mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.REWARDED_VIDEO, "Rewarded_Video");
    }
}

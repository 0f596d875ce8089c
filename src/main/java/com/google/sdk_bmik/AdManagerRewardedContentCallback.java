/*
 * Every callback reads the owner's screenName for its events and its rewardedListener for
 * forwarding. That listener may be null, so each forward is guarded. Dismissal and show failure
 * both clear the owner's rewardedAd, so the owner no longer holds an ad that cannot be shown
 * again. Click and impression only log.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.events.AbstractEventEncoder;
import listener.CustomSDKRewardedAdsListener;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Full-screen callbacks for one GAM rewarded ad owned by RewardAdsController (the GAM twin of
 * {@link RewardedAdMobCallback}). Each step is logged under REWARDED / SHOW_ADS with the script
 * name. Dismiss, show failure and show are forwarded to the owner's listener.
 */
public final class AdManagerRewardedContentCallback extends FullScreenContentCallback {
    /**
     * Key passed to the owner's adListener on hide and on display failure; it is not part of the
     * logged events.
     */
    public final String placementKey;
    /**
     * Shared with the ad's owner: this callback writes its rewardedAd and reads its screenName,
     * adListener and rewardedListener.
     */
    public final RewardAdsController owner;
    public final AdsScriptName scriptName;

    public AdManagerRewardedContentCallback(RewardAdsController rewardAdsController, AdsScriptName adsScriptName, String placementKey) {
        this.owner = rewardAdsController;
        this.scriptName = adsScriptName;
        this.placementKey = placementKey;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Logged only; the listener hears nothing of clicks.
        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.CLICKED, this.owner.screenName, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), this.scriptName.getValue());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before the listener is told, so onAdsDismiss already sees an owner holding no
        // ad.
        this.owner.rewardedAd = null;
        this.owner.adListener.trackHidden(this.placementKey, AdsName.AD_MANAGER.getValue(), this.owner.screenName);
        CustomSDKRewardedAdsListener customSDKRewardedAdsListener = this.owner.rewardedListener;
        if (customSDKRewardedAdsListener != null) {
            customSDKRewardedAdsListener.onAdsDismiss();
        }
        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.CLOSE, this.owner.screenName, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), this.scriptName.getValue());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Throws NullPointerException if the SDK passes null, before anything is logged or
        // cleared.
        Intrinsics.checkNotNullParameter(adError, "adError");
        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.SHOW_FAIL, this.owner.screenName, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), this.scriptName.getValue());
        // A failed show also spends the ad, as on dismissal.
        this.owner.rewardedAd = null;
        this.owner.adListener.trackDisplayFailed(this.placementKey, AdsName.AD_MANAGER.getValue(), this.owner.screenName);
        CustomSDKRewardedAdsListener customSDKRewardedAdsListener = this.owner.rewardedListener;
        if (customSDKRewardedAdsListener != null) {
            // The listener gets the SDK's fixed SHOWING_FAIL code, not the AdError's own code or
            // message.
            customSDKRewardedAdsListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.IMPRESSION, this.owner.screenName, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), this.scriptName.getValue());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppLogger.log("RewardedManager admob showed");
        CustomSDKRewardedAdsListener customSDKRewardedAdsListener = this.owner.rewardedListener;
        if (customSDKRewardedAdsListener != null) {
            customSDKRewardedAdsListener.onAdShowed();
        }
        // Unlike the other steps, SHOWED passes the ads name and script name as named pairs under
        // the keys ads_name and script_name.
        AbstractEventEncoder.logMultiValueAdsAction(ActionAdsName.REWARDED, StatusAdsResult.SHOWED, this.owner.screenName, ActionWithAds.SHOW_ADS, new Pair("ads_name", AdsName.AD_MANAGER.getValue()), new Pair("script_name", this.scriptName.getValue()));
    }
}

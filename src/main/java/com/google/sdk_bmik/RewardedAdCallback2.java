/*
 * Handles full-screen lifecycle events for one rewarded ad shown from a RewardAdsController. Each
 * event is logged through AbstractEventEncoder with the controller's placement name and the script
 * name. Dismissal and show failure also clear the controller's rewardedAd and notify the optional
 * AdListener2 and the controller's rewarded listener. The AdListener2 and adId are captured at
 * construction, while the rewarded listener and placement name are read from the controller when
 * each event fires.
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

import listener.CustomSDKRewardedAdsListener;
import app.ads.events.AbstractEventEncoder;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdCallback2 extends FullScreenContentCallback {
    public final RewardAdsController controller;
    public final AdsScriptName scriptName;
    public final AdListener2 adListener;
    public final String adId;

    public RewardedAdCallback2(RewardAdsController rewardAdsController, AdsScriptName adsScriptName, AdListener2 adListener2, String adId) {
        this.controller = rewardAdsController;
        this.scriptName = adsScriptName;
        this.adListener = adListener2;
        this.adId = adId;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // Clicks are only logged; no listener is told.
        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.CLICKED, this.controller.placementName, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The stored ad is cleared before any listener is notified, so listeners already see the
        // controller without it.
        this.controller.rewardedAd = null;
        AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            // Here AdListener2 is notified before the controller's rewarded listener. On show
            // failure the order is reversed.
            adListener2.onAdDismissed(this.adId, AdsName.AD_MOB.getValue(), this.controller.placementName);
        }
        CustomSDKRewardedAdsListener customSDKRewardedAdsListener = this.controller.rewardedListener;
        if (customSDKRewardedAdsListener != null) {
            customSDKRewardedAdsListener.onAdsDismiss();
        }
        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.CLOSE, this.controller.placementName, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Logged with LOAD_ADS as the action, while the other events here use SHOW_ADS.
        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.SHOW_FAIL, this.controller.placementName, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
        RewardAdsController rewardAdsController = this.controller;
        rewardAdsController.rewardedAd = null;
        CustomSDKRewardedAdsListener customSDKRewardedAdsListener = rewardAdsController.rewardedListener;
        if (customSDKRewardedAdsListener != null) {
            // The rewarded listener gets the SDK's SHOWING_FAIL code. The AdError details are not
            // forwarded to any listener.
            customSDKRewardedAdsListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onAdShowFailed(this.adId, AdsName.AD_MOB.getValue(), this.controller.placementName);
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        // Impressions are only logged; no listener is told.
        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.IMPRESSION, this.controller.placementName, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        StringBuilder sb = new StringBuilder();
        sb.append("RewardedManager admob backup showed");
        AppLogger.debug(sb.toString());
        CustomSDKRewardedAdsListener customSDKRewardedAdsListener = this.controller.rewardedListener;
        if (customSDKRewardedAdsListener != null) {
            customSDKRewardedAdsListener.onAdShowed();
        }
        // Goes through logMultiValueAdsAction with explicit ads_name and script_name pairs. Its
        // ads_name is AD_MANAGER, while the other events here pass AD_MOB.
        AbstractEventEncoder.logMultiValueAdsAction(ActionAdsName.REWARDED, StatusAdsResult.SHOWED, this.controller.placementName, ActionWithAds.SHOW_ADS, new Pair("ads_name", AdsName.AD_MANAGER.getValue()), new Pair("script_name", this.scriptName.getValue()));
    }
}

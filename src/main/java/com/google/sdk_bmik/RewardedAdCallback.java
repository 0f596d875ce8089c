/*
 * Google Mobile Ads full-screen callback for a single rewarded ad show by RewardAdsController.
 * Each lifecycle event is logged through AbstractEventEncoder with the controller's placementId
 * and this callback's script name. Dismissal and show failure clear the controller's rewardedAd,
 * so the ad that was used is never shown again. Both events also notify the per-show AdListener2
 * and the controller's rewardedListener, either of which may be null. The per-show listener
 * receives the constructor's placement id together with the controller's own placementId.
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

public final class RewardedAdCallback extends FullScreenContentCallback {
    /**
     * Per-show listener, which may be null; only dismissal and show failure reach it.
     */
    public final AdListener2 $callback;
    /**
     * Placement id given by the caller. It is kept apart from the controller's placementId, which
     * is used in the logs.
     */
    public final String $placementId;
    public final AdsScriptName scriptName;
    public final RewardAdsController this$0;

    public RewardedAdCallback(RewardAdsController rewardAdsController, AdsScriptName adsScriptName, AdListener2 adListener2, String str) {
        this.this$0 = rewardAdsController;
        this.scriptName = adsScriptName;
        this.$callback = adListener2;
        this.$placementId = str;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdClicked() {
        super.onAdClicked();
        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.CLICKED, this.this$0.placementId, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        // The ad is dropped before any listener runs, so a listener that starts a new load or show
        // does not find the old ad.
        this.this$0.rewardedAd = null;
        AdListener2 adListener2 = this.$callback;
        if (adListener2 != null) {
            // Passes the caller's placement id, the network name and the controller's placement
            // id, in that order.
            adListener2.onDismissed(this.$placementId, AdsName.AD_MOB.getValue(), this.this$0.placementId);
        }
        CustomSDKRewardedAdsListener customSDKRewardedAdsListener = this.this$0.rewardedListener;
        if (customSDKRewardedAdsListener != null) {
            customSDKRewardedAdsListener.onAdsDismiss();
        }
        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.CLOSE, this.this$0.placementId, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // The ad is cleared after logging but before either listener is told, as with dismissal.
        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.SHOW_FAIL, this.this$0.placementId, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
        this.this$0.rewardedAd = null;
        CustomSDKRewardedAdsListener customSDKRewardedAdsListener = this.this$0.rewardedListener;
        if (customSDKRewardedAdsListener != null) {
            // On failure the controller's listener is told before the per-show callback, which is
            // the reverse of the dismissal order.
            customSDKRewardedAdsListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        AdListener2 adListener2 = this.$callback;
        if (adListener2 != null) {
            adListener2.onShowFailed(this.$placementId, AdsName.AD_MOB.getValue(), this.this$0.placementId);
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdImpression() {
        super.onAdImpression();
        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.IMPRESSION, this.this$0.placementId, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        AppLogger.log("RewardedManager admob mediation showed");
        // Only the controller's listener hears about a successful show; the per-show callback gets
        // no event.
        CustomSDKRewardedAdsListener customSDKRewardedAdsListener = this.this$0.rewardedListener;
        if (customSDKRewardedAdsListener != null) {
            customSDKRewardedAdsListener.onAdShowed();
        }
        AbstractEventEncoder.logMultiValueAdsAction(ActionAdsName.REWARDED, StatusAdsResult.SHOWED, this.this$0.placementId, ActionWithAds.SHOW_ADS, new Pair("ads_name", AdsName.AD_MANAGER.getValue()), new Pair("script_name", this.scriptName.getValue()));
    }
}

/*
 * Translates ad events from an AdEventCallback into calls on the rewarded-ads listener stored in
 * RewardedAdManager. Only hide, display, display failure and reward reach the listener;
 * impression, load, click and load failure only check their arguments. The listener is read from
 * the manager on every event, so a listener set or cleared later takes effect at once. A null
 * listener drops the event.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.SDKErrorCode;

import listener.CustomSDKRewardedAdsListener;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdsEventHandler implements AdEventCallback {
    public final RewardedAdManager manager;

    public RewardedAdsEventHandler(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onImpression(String adsName, String trackingScreen) {
        // A null adsName or trackingScreen throws in every method here, even in those that forward
        // nothing; adsId is never checked.
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    @Override
    public final void onAdLoaded(String adsName, String trackingScreen, String adsId) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    @Override
    public final void onAdClicked(String adsName, String trackingScreen, String adsId) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    @Override
    public final void onAdHidden(String adsName, String trackingScreen, String adsId) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // Read into a local once, so the null check and the call use the same listener.
        CustomSDKRewardedAdsListener listener = manager.listener;
        if (listener != null) {
            listener.onAdsDismiss();
        }

    }

    @Override
    public final void onAdDisplayed(String adsName, String trackingScreen, String adsId) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        CustomSDKRewardedAdsListener listener = manager.listener;
        if (listener != null) {
            listener.onAdShowed();
        }

    }

    @Override
    public final void onAdDisplayFailed(String adsName, String trackingScreen, String adsId) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        CustomSDKRewardedAdsListener listener = manager.listener;
        if (listener != null) {
            // The specific display error is not passed on; the listener always gets the
            // SHOWING_FAIL code.
            listener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }

    }

    @Override
    public final void onAdLoadFailed(String adsName, String trackingScreen, String adsId) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    @Override
    public final void onRewarded(String adsName, String trackingScreen, String adsId) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        CustomSDKRewardedAdsListener listener = manager.listener;
        if (listener != null) {
            // The reward is reported separately from dismissal, which arrives through onAdHidden.
            listener.onAdsRewarded();
        }

    }
}

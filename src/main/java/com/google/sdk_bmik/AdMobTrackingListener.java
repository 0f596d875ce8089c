/*
 * Forwards show-lifecycle events of an AdMob ad to the analytics held by the RewardAdsController.
 * Every forwarded call reports the stored placement and the AD_MOB network name in place of the
 * incoming param and typeAds, and passes trackingScreen through. On show failure and on dismissal
 * it also notifies the controller's rewarded-ads listener when one is set. Impression events are
 * dropped.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;

import listener.CustomSDKRewardedAdsListener;
import listener.ShowAdsCallback;

public final class AdMobTrackingListener implements AdsAnalytics {

    public ShowAdsCallback listener;
    public final RewardAdsController manager;
    public final String placement;

    public AdMobTrackingListener(RewardAdsController manager, String placement, ShowAdsCallback showAdsCallback) {
        this.manager = manager;
        this.placement = placement;
    }

    @Override
    public final void onAdClicked(String param, String typeAds, String trackingScreen) {
        manager.analytics.onAdClicked(placement, AdsName.AD_MOB.getValue(), trackingScreen);
    }

    @Override
    public final void onAdShowFailed(String param, String typeAds, String trackingScreen) {
        manager.analytics.onAdShowFailed(placement, AdsName.AD_MOB.getValue(), trackingScreen);
        // The listener is read from the controller when the event arrives, so one set or cleared
        // after construction is honoured; when it is null only analytics are told.
        CustomSDKRewardedAdsListener rewardedListener = manager.rewardedAdsListener;
        if (rewardedListener != null) {
            // The listener gets the generic SHOWING_FAIL code, not details of why the show failed.
            rewardedListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }

    }

    @Override
    public final void onAdImpression(String param, String typeAds, String trackingScreen) {
    }

    @Override
    public final void onAdShowed(String param, String typeAds, String trackingScreen) {
        manager.analytics.onAdShowed(placement, AdsName.AD_MOB.getValue(), trackingScreen);
    }

    @Override
    public final void onAdDismissed(String param, String typeAds, String trackingScreen) {
        manager.analytics.onAdDismissed(placement, AdsName.AD_MOB.getValue(), trackingScreen);
        CustomSDKRewardedAdsListener rewardedListener = manager.rewardedAdsListener;
        if (rewardedListener != null) {
            rewardedListener.onAdsDismiss();
        }

    }
}

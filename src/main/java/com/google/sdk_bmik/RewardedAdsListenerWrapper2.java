package com.google.sdk_bmik;

import listener.CustomSDKRewardedAdsListener;
import tracking.AdsTracker;

/**
 * Forwards dismiss, reward and show failure to the delegate. onAdShowed is not forwarded.
 */
public final class RewardedAdsListenerWrapper2 implements CustomSDKRewardedAdsListener {
    public final CustomSDKRewardedAdsListener delegate;
    public final String screenName;

    public RewardedAdsListenerWrapper2(CustomSDKRewardedAdsListener customSDKRewardedAdsListener, String str) {
        this.delegate = customSDKRewardedAdsListener;
        this.screenName = str;
    }

    @Override
    public final void onAdShowed() {
    }

    @Override
    public final void onAdsDismiss() {
        this.delegate.onAdsDismiss();
    }

    @Override
    public final void onAdsRewarded() {
        this.delegate.onAdsRewarded();
    }

    @Override
    public final void onAdsShowFail(int errorCode) {
        this.delegate.onAdsShowFail(errorCode);
        // The delegate is told first. The event then records the error code and screen name, with
        // "preShow" as the network.
        AdsTracker.trackEvent(null, "ikshowad_track", new y7.h_2("adNetwork", "preShow"), new y7.h_2("adFormat", "Rewarded"), new y7.h_2("code", String.valueOf(errorCode)), new y7.h_2("screen", this.screenName));
    }
}

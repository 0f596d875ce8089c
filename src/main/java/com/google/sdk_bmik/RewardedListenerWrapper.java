package com.google.sdk_bmik;

import ads.callbacks.CustomSDKRewardedAdsListener;
import tracking.AdsTracker;

public final class RewardedListenerWrapper implements CustomSDKRewardedAdsListener {


    public final CustomSDKRewardedAdsListener delegate;

    public final String screenName;

    public RewardedListenerWrapper(CustomSDKRewardedAdsListener delegate, String screen) {
        this.delegate = delegate;
        this.screenName = screen;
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
    public final void onAdsShowFail(int status) {

        this.delegate.onAdsShowFail(status);

        AdsTracker.trackEvent(null, "ikshowad_track", new y7.h_2("adNetwork", "preShow"), new y7.h_2("adFormat", "Rewarded"), new y7.h_2("code", String.valueOf(status)), new y7.h_2("screen", this.screenName));

    }
}

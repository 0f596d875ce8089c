package com.google.sdk_bmik;

import core.KeyValuePair;
import events.AdsTracker;
import listeners.CustomSDKRewardedAdsListener;

/**
 * Wraps a rewarded listener. It forwards dismiss, reward and show failure, and logs each failure
 * with screenName.
 */
public final class RewardedAdsListenerWrapper3 implements CustomSDKRewardedAdsListener {
    public final CustomSDKRewardedAdsListener delegate;
    public final String screenName;

    public RewardedAdsListenerWrapper3(CustomSDKRewardedAdsListener listener, String screenName) {
        delegate = listener;
        this.screenName = screenName;
    }

    @Override
    public final void onAdShowed() {

    }

    @Override
    public final void onAdsDismiss() {
        delegate.onAdsDismiss();
    }

    @Override
    public final void onAdsRewarded() {
        delegate.onAdsRewarded();
    }

    @Override
    public final void onAdsShowFail(int errorCode) {
        // The delegate is notified before the event is logged. A null delegate throws before the
        // log.
        delegate.onAdsShowFail(errorCode);

        AdsTracker.logEvent(null, "ikshowad_track", new KeyValuePair("adNetwork", "preShow"), new KeyValuePair("adFormat", "Rewarded"), new KeyValuePair("code", String.valueOf(errorCode)), new KeyValuePair("screen", this.screenName));
    }

}

/*
 * Wraps a rewarded-ads listener for one screen. Dismissals, rewards and show failures pass to the
 * delegate, while the showed event is dropped. A show failure also sends an ikshowad_track event
 * with the error code and the screen name.
 */
package com.google.sdk_bmik;

import listener.CustomSDKRewardedAdsListener;
import app.ads.events.AbstractEventEncoder;
import kotlin.Pair;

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
        // Tracking runs after the delegate, so an exception thrown by the delegate skips it.
        AbstractEventEncoder.trackEvent(null, "ikshowad_track", new Pair("adNetwork", "preShow"), new Pair("adFormat", "Rewarded"), new Pair("code", String.valueOf(errorCode)), new Pair("screen", this.screenName));
    }
}

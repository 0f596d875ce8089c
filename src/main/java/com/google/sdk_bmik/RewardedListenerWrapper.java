/*
 * Wraps a rewarded-ad listener, passing dismiss, reward and show failure on to the delegate, and
 * also tracks each show failure with the screen name. onAdShowed is not passed on.
 */
package com.google.sdk_bmik;

import listener.CustomSDKRewardedAdsListener;
import app.ads.events.AbstractEventEncoder;
import kotlin.Pair;

public final class RewardedListenerWrapper implements CustomSDKRewardedAdsListener {


    /**
     * Called without a null check in each forward, so it must not be null.
     */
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

        // The status is sent as the event's code, after the delegate has been told.
        AbstractEventEncoder.trackEvent(null, "ikshowad_track", new Pair("adNetwork", "preShow"), new Pair("adFormat", "Rewarded"), new Pair("code", String.valueOf(status)), new Pair("screen", this.screenName));

    }
}

/*
 * Wraps a rewarded-ad listener. Dismissal, reward and show-failure calls pass straight to the
 * delegate, while onAdShowed is swallowed. A show failure is also tracked as an ikshowad_track
 * event with the error code, the preShow network, the Rewarded format and the screen name given at
 * construction.
 */
package com.google.sdk_bmik;

import kotlin.Pair;
import app.ads.events.AbstractEventEncoder;
import listener.CustomSDKRewardedAdsListener;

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
        // The delegate is told first; the tracking event for the failure is sent after it returns.
        delegate.onAdsShowFail(errorCode);

        AbstractEventEncoder.trackEvent(null, "ikshowad_track", new Pair("adNetwork", "preShow"), new Pair("adFormat", "Rewarded"), new Pair("code", String.valueOf(errorCode)), new Pair("screen", this.screenName));
    }

}

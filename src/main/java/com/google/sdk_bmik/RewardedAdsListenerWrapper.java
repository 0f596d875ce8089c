/*
 * Wraps a rewarded ad listener, passing dismiss, reward and show failure through and dropping
 * onAdShowed. A show failure is also tracked as an ikshowad_track event that carries the code and
 * the stored screen name.
 */
package com.google.sdk_bmik;

import kotlin.Pair;
import listener.CustomSDKRewardedAdsListener;
import app.ads.events.AbstractEventEncoder;

public final class RewardedAdsListenerWrapper implements CustomSDKRewardedAdsListener {
    public final String screen;
    public final CustomSDKRewardedAdsListener listener;

    public RewardedAdsListenerWrapper(CustomSDKRewardedAdsListener customSDKRewardedAdsListener, String str) {
        this.listener = customSDKRewardedAdsListener;
        this.screen = str;
    }

    @Override
    public final void onAdShowed() {
    }

    @Override
    public final void onAdsDismiss() {
        this.listener.onAdsDismiss();
    }

    @Override
    public final void onAdsRewarded() {
        this.listener.onAdsRewarded();
    }

    @Override
    public final void onAdsShowFail(int i) {
        this.listener.onAdsShowFail(i);
        // Tracking runs after the wrapped listener, with adNetwork fixed to preShow and adFormat
        // to Rewarded; e.g. code 3 is sent as the string "3".
        AbstractEventEncoder.trackEvent(null, "ikshowad_track", new Pair("adNetwork", "preShow"), new Pair("adFormat", "Rewarded"), new Pair("code", String.valueOf(i)), new Pair("screen", this.screen));
    }
}

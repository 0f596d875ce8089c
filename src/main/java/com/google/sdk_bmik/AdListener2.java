/*
 * Five onRewardAd* methods are the real handlers, and they do nothing unless overridden. Every
 * other default method passes its three arguments unchanged to one of them, so an implementer
 * overrides only the handlers and still receives every alias. Three aliases override AdsAnalytics
 * methods, so calls made through that type also land here. No alias forwards to onRewardAdReset,
 * so it runs only when called by its own name.
 */
package com.google.sdk_bmik;

/**
 * Load and show events of the rewarded ad (placement, network name, tracking screen). The
 * rewarded controller reloads from them; the other method names are the same events under the
 * names the rewarded callbacks call.
 */
public interface AdListener2 extends AdsAnalytics {
    default void onRewardAdLoaded(String placement, String adsName, String trackingScreen) {
    }

    default void onRewardAdReset(String placement, String adsName, String trackingScreen) {
    }

    default void onRewardAdFailed(String placement, String adsName, String trackingScreen) {
    }

    default void onRewardAdDismissed(String placement, String adsName, String trackingScreen) {
    }

    default void onRewardAdShowFailed(String placement, String adsName, String trackingScreen) {
    }

    default void onAdLoaded(String placement, String adsName, String trackingScreen) {
        onRewardAdLoaded(placement, adsName, trackingScreen);
    }

    default void onAdFailed(String placement, String adsName, String trackingScreen) {
        onRewardAdFailed(placement, adsName, trackingScreen);
    }

    /**
     * onAdFailed, onAdLoadFail and onAdLoadFailed all end in onRewardAdFailed, so a listener
     * cannot tell which name the caller used.
     */
    default void onAdLoadFail(String placement, String adsName, String trackingScreen) {
        onRewardAdFailed(placement, adsName, trackingScreen);
    }

    /**
     * Overrides the AdsAnalytics method, so a caller that holds this listener only as AdsAnalytics
     * still reaches the rewarded failure handler.
     */
    @Override
    default void onAdLoadFailed(String placement, String adsName, String trackingScreen) {
        onRewardAdFailed(placement, adsName, trackingScreen);
    }

    @Override
    default void onAdDismissed(String placement, String adsName, String trackingScreen) {
        onRewardAdDismissed(placement, adsName, trackingScreen);
    }

    default void onDismissed(String placement, String adsName, String trackingScreen) {
        onRewardAdDismissed(placement, adsName, trackingScreen);
    }

    @Override
    default void onAdShowFailed(String placement, String adsName, String trackingScreen) {
        onRewardAdShowFailed(placement, adsName, trackingScreen);
    }

    default void onShowFailed(String placement, String adsName, String trackingScreen) {
        onRewardAdShowFailed(placement, adsName, trackingScreen);
    }

    /**
     * This is the tracking name for a dismiss, and it ends in the same handler as onAdDismissed
     * and onDismissed.
     */
    default void trackHidden(String placement, String adsName, String trackingScreen) {
        onRewardAdDismissed(placement, adsName, trackingScreen);
    }

    default void trackDisplayFailed(String placement, String adsName, String trackingScreen) {
        onRewardAdShowFailed(placement, adsName, trackingScreen);
    }
}

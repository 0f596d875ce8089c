package com.google.sdk_bmik;

/**
 * Load and show events of a full-screen ad (placement, network name, tracking screen). Each does
 * nothing unless overridden.
 */
public interface AdsAnalytics {
    default void onAdShowed(String placement, String adsName, String trackingScreen) {
    }

    default void onAdShowFailed(String placement, String adsName, String trackingScreen) {
    }

    default void onAdImpression(String placement, String adsName, String trackingScreen) {
    }

    default void onAdClicked(String placement, String adsName, String trackingScreen) {
    }

    default void onAdDismissed(String placement, String adsName, String trackingScreen) {
    }

    default void onAdLoaded(String placement, String adsName, String trackingScreen) {
    }

    default void onAdLoadFailed(String placement, String adsName, String trackingScreen) {
    }
}

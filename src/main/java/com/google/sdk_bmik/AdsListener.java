package com.google.sdk_bmik;

/**
 * Told about one loaded ad held in a controller's list (see BaseLoadedAdsDto): when the ad view
 * has loaded, with its network name, and when it is clicked.
 */
public interface AdsListener {
    default void onAdLoaded(String adsName, Object ad) {
    }

    default void onAdClicked(String adsName) {
    }
}

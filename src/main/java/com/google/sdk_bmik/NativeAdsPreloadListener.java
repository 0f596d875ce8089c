/*
 * Bridges a native preload's AdLoadListener results to an optional AdsLoadCallback, calling
 * onAdsLoaded or onAdsLoadFail and logging each outcome; the native flag is not passed on.
 */
package com.google.sdk_bmik;

import listener.AdsLoadCallback;

public final class NativeAdsPreloadListener implements AdLoadListener {
    public final AdsLoadCallback callback;

    public NativeAdsPreloadListener(AdsLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(boolean isNativeAd) {
        AdsLoadCallback callback = this.callback;
        if (callback != null) {
            callback.onAdsLoaded();
        }
        // On success the log follows the callback, while on failure it comes before it.
        AppLogger.log("NativeAdsController_ preloadAdMax2 loaded");
    }

    @Override
    public void onAdFailedToLoad(boolean isNativeAd) {
        AppLogger.log("NativeAdsController_ preloadAdMax fail0");
        AdsLoadCallback callback = this.callback;
        if (callback != null) {
            callback.onAdsLoadFail();
        }
    }
}

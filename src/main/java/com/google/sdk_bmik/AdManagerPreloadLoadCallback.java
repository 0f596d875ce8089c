/*
 * Logs each load outcome and forwards it to the callback when one is given; with a null callback
 * the result is only logged. Neither method reads the backup flag or the controller, context and
 * adHolder fields.
 */
package com.google.sdk_bmik;

import android.content.Context;

import listener.AdsLoadCallback;

/**
 * Load result of a GAM native banner preload: the optional callback hears whether it loaded.
 */
public final class AdManagerPreloadLoadCallback implements AdLoadListener {
    public final NativeAdsManager controller;
    public final Context context;
    public final AdsEventListener adHolder;
    public final AdsLoadCallback callback;

    public AdManagerPreloadLoadCallback(NativeAdsManager controller, Context context, AdsEventListener adHolder, AdsLoadCallback callback) {
        this.controller = controller;
        this.context = context;
        this.adHolder = adHolder;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(boolean isFromBackup) {
        AppLogger.log("NativeAdsController_ preloadAd2 loaded");
        // Success maps to onAdsLoaded and failure to onAdsLoadFail, and no flag is passed on.
        if (callback != null) {
            callback.onAdsLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(boolean isFromBackup) {
        AppLogger.log("NativeAdsController_ preloadAd fail");
        if (callback != null) {
            callback.onAdsLoadFail();
        }
    }
}

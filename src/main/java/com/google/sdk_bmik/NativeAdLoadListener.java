/*
 * Adapts AdLoadListener to AdsLoadCallback for preloading. Each outcome calls the matching
 * callback method without the forced flag, then writes a log line. With a null callback, only the
 * log is written.
 */
package com.google.sdk_bmik;

import listener.AdsLoadCallback;

public final class NativeAdLoadListener implements AdLoadListener {
    public final AdsLoadCallback callback;

    public NativeAdLoadListener(AdsLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(boolean isForced) {

        AdsLoadCallback callback = this.callback;
        if (callback != null) {
            callback.onAdsLoadFail();
        }

        String message = "NativeAdsController_ preloadAd fail";
        AppLogger.log(message);
    }


    @Override
    public final void onAdLoaded(boolean isForced) {

        AdsLoadCallback callback = this.callback;
        if (callback != null) {
            callback.onAdsLoaded();
        }

        String message = "NativeAdsController_ preloadAd1 loaded";
        AppLogger.log(message);
    }

}

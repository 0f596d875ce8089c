/*
 * Reacts to one native ad preload. Success goes to an optional AdsLoadCallback. Failure starts
 * another preload through the native manager's ad manager controller with the same context, holder
 * and callback.
 */
package com.google.sdk_bmik;

import android.content.Context;

import listener.AdsLoadCallback;

public final class NativePreloadListener implements AdLoadListener {

    public final NativeAdsManager controller;
    public final Context context;
    public final AdsEventListener adHolder;
    public final AdsLoadCallback callback;

    public NativePreloadListener(
            NativeAdsManager controller,
            Context context,
            AdsEventListener adHolder,
            AdsLoadCallback callback
    ) {
        this.controller = controller;
        this.context = context;
        this.adHolder = adHolder;
        this.callback = callback;
    }


    @Override
    public void onAdLoaded(boolean hasFailed) {
        if (callback != null) {
            callback.onAdsLoaded();
        }
        AppLogger.log("NativeAdsController_ preloadAd2 loaded");
    }

    @Override
    public void onAdFailedToLoad(boolean hasFailed) {
        AppLogger.log("NativeAdsController_ preloadAd fail0");
        // The callback is passed on wrapped in a NativeAdLoadListener, so the caller hears the
        // outcome of this second attempt rather than the first failure.
        controller.getAdManagerController().preloadAd(context, adHolder, new NativeAdLoadListener(callback));
    }

}

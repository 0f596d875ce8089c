/*
 * Logs each load outcome of a custom-layout native ad under the given tag. It then forwards the
 * outcome, with its flag unchanged, to the wrapped listener. With a null listener the event is
 * only logged.
 */
package com.google.sdk_bmik;

import logging.DebugLog;

public final class NativeCustomLayoutCallback implements AdLoadListener {

    public final String tag;
    public final AdLoadListener listener;

    public NativeCustomLayoutCallback(String tag, AdLoadListener listener) {
        super();
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(boolean isAd) {
        DebugLog.log("NativeAdsController_ showNativeAdsCustomLayout 2 s:", tag, ", onAdLoaded");
        AdLoadListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdLoaded(isAd);
        }

    }

    @Override
    public final void onAdFailedToLoad(boolean isAd) {
        DebugLog.log("NativeAdsController_ showNativeAdsCustomLayout 2 s:", tag, ", onAdFailedToLoad");
        AdLoadListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdFailedToLoad(isAd);
        }

    }

}

/*
 * Logs each native ad load outcome for the custom-layout display path with the given tag, then
 * hands the unchanged flag to an optional wrapped listener. The log line is written first, so it
 * appears even when the delegate is null or throws.
 */
package com.google.sdk_bmik;

import logging.DebugLog;

public final class CustomLayoutAdLoggingListener implements AdLoadListener {
    public final String tag;
    public final AdLoadListener delegate;

    public CustomLayoutAdLoggingListener(String str, AdLoadListener customLayoutAdListener) {
        this.tag = str;
        this.delegate = customLayoutAdListener;
    }

    @Override
    public void onAdFailedToLoad(boolean param) {
        DebugLog.log("NativeAdsController_ showNativeAdsCustomLayout 2 s:", this.tag, ", onAdFailedToLoad");
        AdLoadListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdFailedToLoad(param);
        }
    }

    @Override
    public void onAdLoaded(boolean param) {
        DebugLog.log("NativeAdsController_ showNativeAdsCustomLayout 2 s:", this.tag, ", onAdLoaded");
        AdLoadListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdLoaded(param);
        }
    }
}

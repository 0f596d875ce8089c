/*
 * Wraps an AdLoadListener for a backup native load. Each success or failure is logged with the
 * given tag, then passed with its native flag to the wrapped listener when that listener is not
 * null.
 */
package com.google.sdk_bmik;

import logging.DebugLog;

public final class LoggingAdLoadListener implements AdLoadListener {
    public final AdLoadListener delegate;
    /**
     * Inserted into both log messages so that separate loads can be told apart.
     */
    public final String tag;

    public LoggingAdLoadListener(String tag, AdLoadListener listener) {
        this.tag = tag;
        this.delegate = listener;
    }

    @Override
    public void onAdLoaded(boolean isNativeAd) {
        DebugLog.logConcat("NativeAdsController_ loadBackup1 s:", this.tag, ",GAM onAdLoaded");
        AdLoadListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdLoaded(isNativeAd);
        }
    }

    @Override
    public void onAdFailedToLoad(boolean isNativeAd) {
        DebugLog.logConcat("NativeAdsController_ loadBackup1 s:", this.tag, ",GAM onAdFailedToLoad");
        AdLoadListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdFailedToLoad(isNativeAd);
        }
    }
}

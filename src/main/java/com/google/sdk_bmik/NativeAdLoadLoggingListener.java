/*
 * Wraps a load listener: each load success or failure first writes a debug line labelled with the
 * tag, then passes the same show flag to the delegate, if there is one.
 */
package com.google.sdk_bmik;

import logging.DebugLog;

public final class NativeAdLoadLoggingListener implements AdLoadListener {
    public final AdLoadListener delegate;
    /**
     * Text placed in each log line between the fixed prefix and the event suffix.
     */
    public final String tag;

    public NativeAdLoadLoggingListener(String str, AdLoadListener adLoadListener) {
        this.tag = str;
        this.delegate = adLoadListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean show) {
        DebugLog.log("NativeAdsController_  loadBackup1 s:", this.tag, ",AD_MOB onAdFailedToLoad");
        AdLoadListener adLoadListener = this.delegate;
        if (adLoadListener != null) {
            // A null delegate leaves only the log line.
            adLoadListener.onAdFailedToLoad(show);
        }
    }

    @Override
    public final void onAdLoaded(boolean show) {
        DebugLog.log("NativeAdsController_  loadBackup1 s:", this.tag, ",AD_MOB onAdLoaded");
        AdLoadListener adLoadListener = this.delegate;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(show);
        }
    }
}

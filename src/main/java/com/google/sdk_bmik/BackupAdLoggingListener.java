/*
 * Writes a debug line with the given tag for each GAM load outcome of a backup native ad, then
 * passes the same flag to an optional wrapped listener; with a null delegate only the log line is
 * written.
 */
package com.google.sdk_bmik;

import logging.DebugLog;

public final class BackupAdLoggingListener implements AdLoadListener {
    public final String tag;
    public final AdLoadListener delegate;

    public BackupAdLoggingListener(String str, AdLoadListener adLoadListener) {
        this.tag = str;
        this.delegate = adLoadListener;
    }

    @Override
    public void onAdFailedToLoad(boolean param) {
        // The tag goes in as a separate argument between the fixed message parts.
        DebugLog.log("NativeAdsController_ loadBackup1 s:", this.tag, ",GAM onAdFailedToLoad");
        AdLoadListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdFailedToLoad(param);
        }
    }

    @Override
    public void onAdLoaded(boolean param) {
        DebugLog.log("NativeAdsController_ loadBackup1 s:", this.tag, ",GAM onAdLoaded");
        AdLoadListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdLoaded(param);
        }
    }
}

package com.google.sdk_bmik;

/**
 * Receives the result of a native show: the tracker of a standard native show implements it, and
 * {@link ForwardingLoadCallback} passes load results on to it.
 */
public interface LoadResultListener {
    void onAdLoaded(boolean isFromBackup);

    void onAdFailedToLoad(boolean isFromBackup);
}

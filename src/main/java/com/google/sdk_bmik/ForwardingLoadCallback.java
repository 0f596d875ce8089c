/*
 * Adapts the low-level load listener onto a result listener by passing each boolean through
 * unchanged. The listener is called without a null check, so it must be set.
 */
package com.google.sdk_bmik;

/**
 * Bridges low-level load results to {@link LoadResultListener}.
 */
public final class ForwardingLoadCallback implements AdLoadListener {
    public final LoadResultListener listener;

    public ForwardingLoadCallback(LoadResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(boolean result) {
        listener.onAdLoaded(result);
    }

    @Override
    public final void onAdFailedToLoad(boolean result) {
        listener.onAdFailedToLoad(result);
    }
}

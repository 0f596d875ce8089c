/*
 * Forwards both load events unchanged to the wrapped delegate, checking the delegate for null on
 * each call, so a null delegate makes the wrapper a listener that does nothing.
 */
package com.google.sdk_bmik;

import listener.AdsLoadCallback;

/**
 * Wraps {@link AdsLoadCallback} for callers that may pass {@code null}.
 */
public final class ForwardingAdsCallback extends AdsLoadCallback {
    public final AdsLoadCallback delegate;

    public ForwardingAdsCallback(AdsLoadCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdsLoaded() {
        AdsLoadCallback callback = delegate;
        if (callback != null) {
            callback.onAdsLoaded();
        }
    }

    @Override
    public final void onAdsLoadFail() {
        AdsLoadCallback callback = delegate;
        if (callback != null) {
            callback.onAdsLoadFail();
        }
    }
}

/*
 * Wraps another AdInstance and passes load-result and load-success calls through to it, doing
 * nothing when the wrapped instance is null.
 */
package com.google.sdk_bmik;

public final class ForwardingCallback implements AdInstance {
    public final AdInstance delegate;

    public ForwardingCallback(AdInstance adLoadCallback) {
        this.delegate = adLoadCallback;
    }

    @Override
    public final void onLoadResult(boolean z) {
        AdInstance adLoadCallback = this.delegate;
        if (adLoadCallback != null) {
            adLoadCallback.onLoadResult(z);
        }
    }

    @Override
    public final void onLoadSuccess() {
        AdInstance adLoadCallback = this.delegate;
        if (adLoadCallback != null) {
            adLoadCallback.onLoadSuccess();
        }
    }
}

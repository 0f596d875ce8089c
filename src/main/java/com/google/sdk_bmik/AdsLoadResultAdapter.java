/*
 * Adapts AdLoadListener events to an AdsLoadCallback: any failed load, whatever its
 * isFinalFallback flag, calls onAdsLoadFail, while onAdLoaded does nothing.
 */
package com.google.sdk_bmik;

import listener.AdsLoadCallback;

public final class AdsLoadResultAdapter implements AdLoadListener {

    public final AdsLoadCallback listener;

    public AdsLoadResultAdapter(AdsLoadCallback callback) {
        this.listener = callback;
    }

    @Override
    public final void onAdFailedToLoad(boolean isFinalFallback) {
        // A null callback is allowed; failures are then dropped without notice.
        AdsLoadCallback listener = this.listener;
        if (listener != null) {
            listener.onAdsLoadFail();
        }
    }

    @Override
    public final void onAdLoaded(boolean loaded) {
        // empty implementation
    }
}

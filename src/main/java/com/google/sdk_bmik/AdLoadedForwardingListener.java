/*
 * Passes only successful loads on to an optional delegate listener, with the same show flag; load
 * failures stop here.
 */
package com.google.sdk_bmik;

public final class AdLoadedForwardingListener implements AdLoadListener {
    public final AdLoadListener delegate;

    public AdLoadedForwardingListener(AdLoadListener adLoadListener) {
        this.delegate = adLoadListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean show) {
    }

    @Override
    public final void onAdLoaded(boolean show) {
        AdLoadListener adLoadListener = this.delegate;
        // The delegate may be null, and then the success is dropped.
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(show);
        }
    }
}

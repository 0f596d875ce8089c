/*
 * Passes successful load events, with their native flag, to a wrapped AdLoadListener when one was
 * given; with a null wrapped listener a load does nothing.
 */
package com.google.sdk_bmik;

public final class AdLoadForwarder implements AdLoadListener {
    public final AdLoadListener delegate;

    public AdLoadForwarder(AdLoadListener listener) {
        this.delegate = listener;
    }

    @Override
    public void onAdLoaded(boolean isNativeAd) {
        AdLoadListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdLoaded(isNativeAd);
        }
    }

    // Load failures are not forwarded.
    @Override
    public void onAdFailedToLoad(boolean isNativeAd) {
    }
}

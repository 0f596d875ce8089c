/*
 * Adapts AdLoadListener results to an AdsEventListener2: a successful load calls onLoaded and a
 * failed load calls onLoadFailed, each with the same native flag.
 */
package com.google.sdk_bmik;

public final class AdListenerDelegate implements AdLoadListener {
    public final AdsEventListener2 listener;

    public AdListenerDelegate(AdsEventListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(boolean isNativeAd) {
        this.listener.onLoaded(isNativeAd);
    }

    @Override
    public void onAdFailedToLoad(boolean isNativeAd) {
        this.listener.onLoadFailed(isNativeAd);
    }
}

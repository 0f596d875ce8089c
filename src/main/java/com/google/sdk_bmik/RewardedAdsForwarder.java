/*
 * Passes click, close and impression events straight to the wrapped AdsEventListener and ignores
 * dismissal. Unlike AdClickForwardingListener, it fires no extra click listener.
 */
package com.google.sdk_bmik;

public final class RewardedAdsForwarder extends AdsEventListener {
    public final AdsEventListener delegate;

    public RewardedAdsForwarder(AdsEventListener delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void onAdClicked(boolean status) {
        delegate.onAdClicked(status);
    }

    @Override
    public final void onAdDismissed() {
        // Nothing to forward.
    }

    @Override
    public final void onAdClosed(boolean status) {
        delegate.onAdClosed(status);
    }
    @Override
    public final void onAdImpression(boolean status) {
        delegate.onAdImpression(status);
    }
}

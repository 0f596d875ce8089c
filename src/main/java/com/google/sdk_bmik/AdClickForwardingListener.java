/*
 * Wraps an AdsEventListener so that clicks, closes and impressions reach the delegate, while a
 * click also fires the separate AdClickListener; dismissal is dropped.
 */
package com.google.sdk_bmik;

import listener.AdsLoadCallback;
import widget.AdClickListener;

public final class AdClickForwardingListener extends AdsEventListener {
    public final AdsEventListener delegate;
    public final AdClickListener clickListener;

    public AdClickForwardingListener(AdsEventListener delegate, AdClickListener clickListener) {
        super();
        this.delegate = delegate;
        this.clickListener = clickListener;
    }

    @Override
    public final void onAdClicked(boolean status) {
        delegate.onAdClicked(status);
        // Runs after the delegate has handled the click, so the delegate always sees it first.
        clickListener.onAdClick();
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

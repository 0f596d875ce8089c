/*
 * Forwards click, close and impression callbacks, with their flags, to a
 * DelegatingAdStateListener; dismissal is ignored.
 */
package com.google.sdk_bmik;

public final class ListenerDelegate extends AdsEventListener {

    /**
     * Must be non-null, since each forwarded call dereferences it.
     */
    public final DelegatingAdStateListener listener;

    public ListenerDelegate(DelegatingAdStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(boolean significantClick) {
        listener.onAdClicked(significantClick);
    }

    @Override
    public void onAdClosed(boolean closeManually) {
        listener.onAdClosed(closeManually);
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdImpression(boolean isFromMultipleAd) {
        listener.onAdImpression(isFromMultipleAd);
    }

}

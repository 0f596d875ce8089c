/*
 * Passes show, close and click events, with their boolean flag, unchanged to the wrapped target.
 * Dismiss carries no flag and is dropped rather than forwarded.
 */
package com.google.sdk_bmik;

public final class ForwardingListener extends AdsEventListener {
    public ForwardingListener(AbstractAdsListener target) {
        this.target = target;
    }

    public final AbstractAdsListener target;

    @Override
    public final void onAdShowed(boolean value) {
        this.target.onAdShowed(value);
    }

    @Override
    public final void onAdClosed(boolean value) {
        this.target.onAdClosed(value);
    }

    @Override
    public final void onAdClicked(boolean value) {
        this.target.onAdClicked(value);
    }

    @Override
    public final void onAdDismissed() {
    }

}

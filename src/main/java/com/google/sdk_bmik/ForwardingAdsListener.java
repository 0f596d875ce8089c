/*
 * Adapts a CustomLayoutShowListener to the AdsEventListener type by passing the showing, loading
 * and closed flags straight to the wrapped delegate.
 */
package com.google.sdk_bmik;

public final class ForwardingAdsListener extends AdsEventListener {
    public final CustomLayoutShowListener delegate;

    @Override
    public void release() {
        // Forwards nothing; the call only touches the delegate reference.
        this.delegate.getClass();
    }

    @Override
    public void setAdsShowing(boolean showing) {
        this.delegate.setAdsShowing(showing);
    }

    @Override
    public void setAdsLoading(boolean loading) {
        this.delegate.setAdsLoading(loading);
    }

    @Override
    public void setAdsClosed(boolean closed) {
        this.delegate.setAdsClosed(closed);
    }

    public ForwardingAdsListener(CustomLayoutShowListener customLayoutShowListener) {
        this.delegate = customLayoutShowListener;
    }
}

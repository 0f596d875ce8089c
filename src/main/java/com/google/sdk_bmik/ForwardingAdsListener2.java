/*
 * Forwards onAdsLoaded and onAdsLoadFail to a wrapped load callback, doing nothing when that
 * callback is null; only these two methods are overridden.
 */
package com.google.sdk_bmik;

import listener.AdsLoadCallback;

public final class ForwardingAdsListener2 extends AdsLoadCallback {
    public final AdsLoadCallback delegate;

    public ForwardingAdsListener2(AdsLoadCallback loadCallback) {
        super();
        this.delegate = loadCallback;
    }

    @Override
    public void onAdsLoadFail() {
        AdsLoadCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdsLoadFail();
        }
    }

    @Override
    public void onAdsLoaded() {
        AdsLoadCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdsLoaded();
        }
    }
}

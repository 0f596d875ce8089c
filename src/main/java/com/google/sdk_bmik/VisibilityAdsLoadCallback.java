/*
 * Forwards load results to an optional AdsLoadCallback. On failure it also sets the given
 * container to GONE, so the layout leaves no space for the missing ad.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import listener.AdsLoadCallback;

public final class VisibilityAdsLoadCallback extends AdsLoadCallback {
    public final AdsLoadCallback delegate;
    public final ViewGroup container;

    public VisibilityAdsLoadCallback(ViewGroup container, AdsLoadCallback callback) {
        this.delegate = callback;
        this.container = container;
    }

    @Override
    public void onAdsLoaded() {
        AdsLoadCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdsLoaded();
        }
    }

    @Override
    public void onAdsLoadFail() {
        // The delegate is told of the failure before the container is hidden.
        AdsLoadCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdsLoadFail();
        }
        ViewGroup container = this.container;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}

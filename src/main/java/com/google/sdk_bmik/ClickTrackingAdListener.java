/*
 * Forwards close, click and impression events to an AdsActionEventWrapper. Clicks also notify the
 * AdsLoadCallback after the wrapper has handled them.
 */
package com.google.sdk_bmik;

import listener.AdsLoadCallback;

public final class ClickTrackingAdListener extends AdsEventListener {
    public final AdsLoadCallback callback;
    public final AdsActionEventWrapper directionRef;

    public ClickTrackingAdListener(AdsActionEventWrapper adsActionEventWrapper, AdsLoadCallback adsLoadCallback) {
        this.directionRef = adsActionEventWrapper;
        this.callback = adsLoadCallback;
    }

    @Override
    public final void onAdClosed(boolean z) {
        this.directionRef.onAdClosed(z);
    }

    @Override
    public final void onAdClicked(boolean z) {
        this.directionRef.onAdClicked(z);
        this.callback.onAdClick();
    }

    @Override
    public final void onAdDismissed() {
        // Dismissal forwards nothing to either target; the call only dereferences the wrapper.
        this.directionRef.getClass();
    }

    @Override
    public final void onAdImpression(boolean z) {
        this.directionRef.onAdImpression(z);
    }
}

/*
 * Passes close, click and impression events straight to the wrapped AdsActionEvent with the
 * boolean flag unchanged.
 */
package com.google.sdk_bmik;

public final class DelegatingAdListener extends AdsEventListener {
    public final AdsActionEvent adsConfig;

    public DelegatingAdListener(AdsActionEvent adsActionEvent) {
        this.adsConfig = adsActionEvent;
    }

    @Override
    public final void onAdClosed(boolean z) {
        this.adsConfig.onAdClosed(z);
    }

    @Override
    public final void onAdClicked(boolean z) {
        this.adsConfig.onAdClicked(z);
    }

    @Override
    public final void onAdDismissed() {
        // Dismissal is not passed on; this only dereferences the reference.
        this.adsConfig.getClass();
    }

    @Override
    public final void onAdImpression(boolean z) {
        this.adsConfig.onAdImpression(z);
    }
}

/*
 * Wraps a call to refresh(false) on the given AdsLoadController in a Runnable, so the refresh can
 * be posted or scheduled for later.
 */
package com.google.sdk_bmik;

public final class DeferredRunnable implements Runnable {
    public final AdsLoadController owner;

    public DeferredRunnable(AdsLoadController adsLoadController) {
        super();
        this.owner = adsLoadController;
    }

    @Override
    public final void run() {
        owner.refresh(false);
    }
}

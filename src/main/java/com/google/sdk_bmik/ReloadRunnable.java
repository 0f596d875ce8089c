/*
 * Defers a call to AdsLoadController.refresh with false until run, so it can be posted to a
 * handler or executor.
 */
package com.google.sdk_bmik;

public final class ReloadRunnable implements Runnable {
    public final AdsLoadController target;

    public ReloadRunnable(AdsLoadController target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.refresh(false);
    }
}

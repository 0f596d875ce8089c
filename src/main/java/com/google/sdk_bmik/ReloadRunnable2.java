/*
 * Runnable that calls reload(false) on the captured AdsLoadController each time it runs.
 */
package com.google.sdk_bmik;

public final class ReloadRunnable2 implements Runnable {
    public final AdsLoadController directionRef;

    public ReloadRunnable2(AdsLoadController adsLoadController) {
        this.directionRef = adsLoadController;
    }

    @Override
    public final void run() {
        this.directionRef.reload(false);
    }
}

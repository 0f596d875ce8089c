/*
 * Runnable that calls the InterAdsController's loadAd with false each time it runs, so a load can
 * be scheduled wherever a Runnable is accepted.
 */
package com.google.sdk_bmik;

public final class LoadCoordinatorRunnable implements Runnable {

    public final InterAdsController owner;

    public LoadCoordinatorRunnable(InterAdsController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.loadAd(false);
    }
}

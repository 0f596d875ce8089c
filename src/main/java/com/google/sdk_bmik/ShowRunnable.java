/*
 * Runnable that calls refresh(false) on its AdsLoadQueue, so the refresh can be posted for later.
 */
package com.google.sdk_bmik;

public final class ShowRunnable implements Runnable {
    public final AdsLoadQueue owner;

    public ShowRunnable(AdsLoadQueue adsLoadQueue) {
        super();
        this.owner = adsLoadQueue;
    }

    @Override
    public final void run() {
        owner.refresh(false);
    }
}

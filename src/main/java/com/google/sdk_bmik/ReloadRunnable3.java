/*
 * Runnable that clears the held AdsLoadQueue's loading flag each time it runs.
 */
package com.google.sdk_bmik;

public final class ReloadRunnable3 implements Runnable {
    public final AdsLoadQueue queue;

    public ReloadRunnable3(AdsLoadQueue adsLoadQueue) {
        this.queue = adsLoadQueue;
    }

    @Override
    public final void run() {
        this.queue.setLoading(false);
    }
}

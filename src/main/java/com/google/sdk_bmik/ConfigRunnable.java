/*
 * Defers a call to AdsLoadQueue.config with false until run, so it can be posted to a handler or
 * executor.
 */
package com.google.sdk_bmik;

public final class ConfigRunnable implements Runnable {
    public final AdsLoadQueue target;

    public ConfigRunnable(AdsLoadQueue target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.config(false);
    }
}

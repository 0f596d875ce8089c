/*
 * Implements both load callbacks with empty bodies, so either outcome is ignored.
 */
package com.google.sdk_bmik;

public final class NoOpAdListener implements AdLoadListener {
    @Override
    public void onAdFailedToLoad(boolean param) {
    }

    @Override
    public void onAdLoaded(boolean param) {
    }
}

/*
 * Passes load results on to a DelegatingAdStateListener. A failed load becomes onShowFailed and a
 * successful load becomes onShowed, with the flag passed through unchanged.
 */
package com.google.sdk_bmik;

public final class AdLoadCallbackDelegate implements AdLoadListener {
    public final DelegatingAdStateListener target;

    public AdLoadCallbackDelegate(DelegatingAdStateListener delegatingAdStateListener) {
        this.target = delegatingAdStateListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean flag) {
        this.target.onShowFailed(flag);
    }

    @Override
    public final void onAdLoaded(boolean flag) {
        this.target.onShowed(flag);
    }
}

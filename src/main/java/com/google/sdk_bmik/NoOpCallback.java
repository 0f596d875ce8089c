package com.google.sdk_bmik;

/**
 * Callback that ignores every event.
 */
public final class NoOpCallback implements AdsStateCallback {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onResult(boolean result) {
    }
}

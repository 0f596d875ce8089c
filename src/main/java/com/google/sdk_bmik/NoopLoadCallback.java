/*
 * AdInstance whose load-success and load-failure callbacks both do nothing.
 */
package com.google.sdk_bmik;

public final class NoopLoadCallback implements AdInstance {
    @Override
    public final void onLoaded() {
    }

    @Override
    public final void onLoadFailed(boolean value) {
    }
}

/*
 * AdInstance whose onResult and onEvent callbacks both do nothing.
 */
package com.google.sdk_bmik;

public final class NoOpAdsCallback implements AdInstance {
    @Override
    public void onResult(boolean isNativeAd) {
    }

    @Override
    public void onEvent() {
    }
}

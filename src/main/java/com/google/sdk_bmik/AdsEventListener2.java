package com.google.sdk_bmik;

/**
 * Hears whether a native ad loaded, through {@link AdListenerDelegate}.
 */
public interface AdsEventListener2 {
    void onLoaded(boolean isNativeAd);

    void onLoadFailed(boolean isNativeAd);
}

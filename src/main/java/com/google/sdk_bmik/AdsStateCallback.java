package com.google.sdk_bmik;

/**
 * Hears that a load step finished, and whether it produced an ad.
 */
public interface AdsStateCallback {
    void onComplete();

    void onResult(boolean result);
}

/*
 * Contract for callbacks that report either a failed load, with an integer reason, or a ready ad.
 */
package com.google.sdk_bmik;

public interface AdEventListener {
    void onFailed(int reason);

    void onReady();
}

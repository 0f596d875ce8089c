/*
 * Callback contract for reporting an ad click or an ad load, each keyed by ad name.
 */
package com.google.sdk_bmik;

public interface AdEventListener2 {
    void onAdClicked(String adName);

    void onAdLoaded(String adName, Object adObject);
}

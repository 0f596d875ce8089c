/*
 * Receives ad lifecycle events, one method per event; each method gets the screen and ad network
 * names, and all but onImpression also get the placement.
 */
package com.google.sdk_bmik;

public interface AdEventCallback {

    void onAdClicked(String screenName, String adsName, String placement);

    void onAdDisplayFailed(String screenName, String adsName, String placement);

    void onAdDisplayed(String screenName, String adsName, String placement);

    void onAdHidden(String screenName, String adsName, String placement);

    void onAdLoadFailed(String screenName, String adsName, String placement);

    void onAdLoaded(String screenName, String adsName, String placement);

    void onImpression(String screenName, String adsName);

    void onRewarded(String screenName, String adsName, String placement);
}

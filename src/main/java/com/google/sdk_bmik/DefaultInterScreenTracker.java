/*
 * Reporter whose screen name is fixed to default_inter_screen; the action name, ad type and ad
 * name go straight to the base reporter.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

/**
 * Reporter for the default interstitial screen only.
 */
public final class DefaultInterScreenTracker extends AdsReporter {
    public DefaultInterScreenTracker(ActionAdsName actionName, String adsType, String adsName) {
        super("default_inter_screen", actionName, adsType, adsName);
    }
}

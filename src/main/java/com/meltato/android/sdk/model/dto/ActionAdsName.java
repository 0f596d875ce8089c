package com.meltato.android.sdk.model.dto;

/**
 * The ad placement kind named in a tracking event ("action_name").
 */
public enum ActionAdsName {
    OPEN("open"),
    FULL("full"),
    BANNER("banner"),
    NATIVE("native"),
    NATIVE_BANNER("native_banner"),
    REWARDED("rewarded"),
    REWARDED_INTERSTITIAL("rewarded_interstitial");

    private final String value;

    ActionAdsName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

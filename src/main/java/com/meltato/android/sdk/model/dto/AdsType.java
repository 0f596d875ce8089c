package com.meltato.android.sdk.model.dto;

/**
 * Ad formats; the value is the text stored in the ad config and sent with tracking events.
 */
public enum AdsType {
    NATIVE_AD("native_ad"),
    BANNER_AD("banner_ad"),
    OPEN_AD("open_ad"),
    FULL_AD("full_ad"),
    REWARD_AD("reward_ad"),
    NATIVE_BANNER_AD("native_banner_ad"),
    REWARD_INTERSTITIAL_AD("reward_interstitial_ad");

    private final String value;

    AdsType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

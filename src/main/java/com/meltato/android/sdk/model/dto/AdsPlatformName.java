/*
 * Each constant maps to its lower-case platform text, read through getValue; unlike AdsName there
 * is no ADMOB_FLR entry.
 */
package com.meltato.android.sdk.model.dto;

/**
 * Ad platforms named in paid-impression events.
 */
public enum AdsPlatformName {
    AD_MOB("ad_mob"),
    AD_MANAGER("ad_manager"),
    AD_MAX("ad_max");

    private final String value;

    AdsPlatformName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

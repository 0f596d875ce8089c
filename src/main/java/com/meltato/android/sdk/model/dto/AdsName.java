package com.meltato.android.sdk.model.dto;

/**
 * Ad network names; the value is the text the remote ad config and the tracking events use.
 */
public enum AdsName {
    AD_MOB("ad_mob"),
    AD_MANAGER("ad_manager"),
    AD_MAX("ad_max"),
    ADMOB_FLR("admob_flr");

    private final String value;

    AdsName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

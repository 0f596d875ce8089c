package com.meltato.android.sdk.model.dto;

/**
 * Whether a tracking event belongs to loading or to showing an ad ("action_ads").
 */
public enum ActionWithAds {
    LOAD_ADS("load_ads"),
    SHOW_ADS("show_ads");

    private final String value;

    ActionWithAds(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

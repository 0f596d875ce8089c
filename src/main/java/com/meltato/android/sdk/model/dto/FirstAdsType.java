package com.meltato.android.sdk.model.dto;

/**
 * Which format the first ad of a session is; compared with the configured first-ads type.
 */
public enum FirstAdsType {
    OPEN_AD("open_ad");

    private final String value;

    FirstAdsType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

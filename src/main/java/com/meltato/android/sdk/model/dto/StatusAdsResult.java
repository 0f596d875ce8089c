package com.meltato.android.sdk.model.dto;

/**
 * Steps of an ad's life that the SDK reports; the value is the status text of the tracking events.
 */
public enum StatusAdsResult {
    START_LOAD("start_load"),
    LOADED("loaded"),
    LOAD_FAIL("load_fail"),
    PRE_SHOW("pre_show"),
    SHOWED("showed"),
    SHOW_FAIL("show_fail"),
    IMPRESSION("impression"),
    CLICKED("clicked"),
    CLOSE("close");

    private final String value;

    StatusAdsResult(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

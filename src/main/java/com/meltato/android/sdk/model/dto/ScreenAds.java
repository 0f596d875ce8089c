package com.meltato.android.sdk.model.dto;

/**
 * Screen keys of the full-screen ad config: the app start, the custom start and any in-app screen.
 */
public enum ScreenAds {
    START("start"),
    START_CUSTOM("start_custom"),
    IN_APP("in_app");

    private final String value;

    ScreenAds(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

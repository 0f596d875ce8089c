package com.meltato.android.sdk.model.dto;

/**
 * How the app-open ad floors are loaded: one at a time in priority order, all at once, or the plain single load.
 */
public enum OpenAdsType {
    NORMAL("normal"),
    PARALLEL("parallel"),
    SEQUENTIALLY("sequentially");

    private final String value;

    OpenAdsType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

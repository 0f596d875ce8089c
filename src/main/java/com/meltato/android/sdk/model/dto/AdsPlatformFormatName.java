/*
 * Each constant carries the lower-case text written into paid-impression events; getValue returns
 * that text, while name() gives the Java constant name.
 */
package com.meltato.android.sdk.model.dto;

/**
 * Ad formats named in paid-impression events.
 */
public enum AdsPlatformFormatName {
    OPEN_AD("open_ad"),
    INTERSTITIAL("interstitial"),
    REWARDED_VIDEO("rewarded_video"),
    BANNER("banner");

    private final String value;

    AdsPlatformFormatName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

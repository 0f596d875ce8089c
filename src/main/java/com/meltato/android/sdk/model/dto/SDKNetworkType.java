package com.meltato.android.sdk.model.dto;

/**
 * Connection state the SDK sees: none, or some network. networkType is the text sent with
 * tracking events.
 */
public enum SDKNetworkType {
    NotConnect("not_connect"),
    TypeOther("other");

    private final String networkType;

    SDKNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public final String getNetworkType() {
        return this.networkType;
    }
}

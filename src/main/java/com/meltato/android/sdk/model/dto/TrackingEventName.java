/*
 * Fixed analytics event names; getValue() returns the logged string, so changing a string changes
 * the event name that is recorded.
 */
package com.meltato.android.sdk.model.dto;

/**
 * Analytics event names that the SDK logs.
 */
public enum TrackingEventName {
    AD_LOG_TRACK("ad_log_track"),
    AD_TRACK("ad_track"),
    START_APP_TIME("start_app_time"),
    SDK_VERSION("sdk_version"),
    PURCHASE_SDK_EVENT("purchase_sdk_event"),
    FLOW_CUSTOM_FIRST_ADS_INTER("flow_custom_first_ads_inter");

    private final String value;

    TrackingEventName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

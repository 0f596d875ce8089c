package com.meltato.android.sdk.model.dto;

/**
 * Layouts a native ad view can be shown in.
 */
public enum AdsLayoutType {
    NORMAL_LAYOUT,
    CUSTOM_MINI_LAYOUT,
    CUSTOM_MEDIUM,
    CUSTOM_BOTTOM
}

package com.meltato.android.sdk.model.dto;

/**
 * Reasons why the SDK could not load or show an ad; listeners receive the numeric code.
 */
public enum SDKErrorCode {
    CONTEXT_NOT_VALID(1),
    CONTEXT_NOT_ALIVE(2),
    OTHER_ADS_SHOWING(3),
    SHOW_ADS_FAST(4),
    USER_PREMIUM(5),
    DISABLE_SHOW(6),
    NO_SCREEN_ID_AD(7),
    NOT_READY_CONTROLLER(8),
    NOT_VALID_ADS_TO_SHOW(9),
    SHOWING_FAIL(10),
    LOAD_ADS_ERROR(11),
    RUNNING_EXCEPTION(12);

    private final int code;

    SDKErrorCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}

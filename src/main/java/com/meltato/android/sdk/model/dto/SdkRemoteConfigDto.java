package com.meltato.android.sdk.model.dto;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

/**
 * One remote config value that the SDK keeps for the app (keys that are not the SDK's own ad
 * config), read as text or as a flag.
 */
public final class SdkRemoteConfigDto {
    private final FirebaseRemoteConfigValue value;

    public SdkRemoteConfigDto(FirebaseRemoteConfigValue value) {
        this.value = value;
    }

    /** The value as text, or null when there is none. */
    public String getString() {
        return this.value == null ? null : this.value.asString();
    }

    /** The value as a flag, or null when there is none or it is not a boolean. */
    public Boolean getBoolean() {
        try {
            return this.value == null ? null : this.value.asBoolean();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The value as a number, or null when there is none or it is not a number. */
    public Long getLong() {
        try {
            return this.value == null ? null : this.value.asLong();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

/*
 * Room type converter that stores one BackUpAdsDto as a Gson JSON string. Writing returns an empty
 * string on error. Reading returns a freshly built BackUpAdsDto when the text is empty, parses to
 * null, or is malformed.
 */
package com.meltato.android.sdk.model.converter;

import androidx.room.TypeConverter;

import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.google.gson.Gson;

import java.util.Objects;

public final class BackupDetailConverter {
    @TypeConverter
    public final String fromList(BackUpAdsDto value) {
        try {
            Gson gson = new Gson();
            // Only this second Gson instance does the serializing.
            gson = new Gson();
            String json = gson.toJson(value);
            return json;
        } catch (Exception e) {
            return "";
        }
    }

    @TypeConverter
    public final BackUpAdsDto toList(String value) {
        try {
            Gson gson = new Gson();
            // The dto is not generic, so its class alone tells Gson how to build it and no
            // TypeToken is needed.
            Object result = gson.fromJson(value, BackUpAdsDto.class);
            // Empty input parses to null and falls back to the default dto.
            Objects.requireNonNull(result);
            return (BackUpAdsDto) result;
        } catch (Exception e) {
            return new BackUpAdsDto();
        }
    }
}

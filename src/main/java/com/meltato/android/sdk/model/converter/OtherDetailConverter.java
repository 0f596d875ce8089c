/*
 * Room type converter for a list of OtAdFDto stored as Gson JSON. A failed write gives an empty
 * string. On a failed read it returns an immutable empty list, not a new ArrayList.
 */
package com.meltato.android.sdk.model.converter;

import androidx.room.TypeConverter;

import com.meltato.android.sdk.model.dto.OtAdFDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class OtherDetailConverter {
    @TypeConverter
    public final String fromList(List<OtAdFDto> value) {
        try {
            Gson gson = new Gson();
            gson = new Gson();
            // Serializes using the list's runtime type, without a TypeToken; reading uses a token
            // for List<OtAdFDto>.
            String json = gson.toJson(value);
            return json;
        } catch (Exception e) {
            return "";
        }
    }

    @TypeConverter
    public final List<OtAdFDto> toList(String value) {
        try {
            Gson gson = new Gson();
            // For a List target Gson builds an ArrayList, so a successful parse gives a mutable
            // list.
            java.lang.reflect.Type type = (new TypeToken<List<OtAdFDto>>() {
            }).getType();
            Object result = gson.fromJson(value, type);
            // Empty input parses to null and falls back to an empty list.
            Objects.requireNonNull(result);
            return (List) result;
        } catch (Exception e) {
            // This fallback is immutable: adding to it after a failed parse throws
            // UnsupportedOperationException.
            return Collections.emptyList();
        }
    }
}

/*
 * Room type converter that stores a list of AdsDetail in one column as a Gson JSON string and
 * reads it back. Writing falls back to an empty string on any Exception. Reading falls back to a
 * new empty ArrayList, so malformed or empty column text yields an empty list instead of an
 * exception.
 */
package com.meltato.android.sdk.model.converter;

import androidx.room.TypeConverter;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AdsDetailConverter {
    @TypeConverter
    public final String fromList(List<AdsDetail> value) {
        try {
            Gson gson = new Gson();
            // The TypeToken carries the element type, so Gson writes and reads each element as an
            // AdsDetail and not as a generic map.
            java.lang.reflect.Type type = (new TypeToken<ArrayList<AdsDetail>>() {
            }).getType();
            String json = gson.toJson(value, type);
            return json;
        } catch (Exception e) {
            return "";
        }
    }

    @TypeConverter
    public final List<AdsDetail> toList(String value) {
        try {
            Gson gson = new Gson();
            java.lang.reflect.Type type = (new TypeToken<ArrayList<AdsDetail>>() {
            }).getType();
            Object result = gson.fromJson(value, type);
            // Empty input parses to null and falls back to an empty list.
            Objects.requireNonNull(result);
            return (List) result;
        } catch (Exception e) {
            // Also reached for a stored null list: Gson writes it as "null", which parses back to
            // null and ends here as an empty list.
            return new ArrayList();
        }
    }
}

/*
 * Room type converter that stores a list of AdsFloorDetail as a Gson JSON array string. A failed
 * write gives an empty string, and any unreadable or empty text reads back as a new empty
 * ArrayList.
 */
package com.meltato.android.sdk.model.converter;

import androidx.room.TypeConverter;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BannerFloorDetailConverter {
    @TypeConverter
    public final String fromList(List<AdsFloorDetail> list) {
        try {
            Gson gson = new Gson();
            // The TypeToken keeps AdsFloorDetail as the element type when serializing.
            java.lang.reflect.Type type = (new TypeToken<ArrayList<AdsFloorDetail>>() {
            }).getType();
            String json = gson.toJson(list, type);
            return json;
        } catch (Exception e) {
            return "";
        }
    }

    @TypeConverter
    public final List<AdsFloorDetail> toList(String value) {
        try {
            Gson gson = new Gson();
            java.lang.reflect.Type type = (new TypeToken<ArrayList<AdsFloorDetail>>() {
            }).getType();
            // For example, an empty list is written as "[]" and reads back as an empty ArrayList,
            // while "" becomes null and takes the fallback.
            Object result = gson.fromJson(value, type);
            // Empty input parses to null and falls back to an empty list.
            Objects.requireNonNull(result);
            return (List) result;
        } catch (Exception e) {
            return new ArrayList();
        }
    }
}

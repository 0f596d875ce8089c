/*
 * Room type converter that stores an ArrayList of FullAdsDetails in one column as Gson JSON text.
 * A failed write yields an empty string. Reading yields a new empty ArrayList for empty,
 * null-valued or malformed text.
 */
package com.meltato.android.sdk.model.converter;

import androidx.room.TypeConverter;

import com.meltato.android.sdk.model.dto.FullAdsDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Objects;

public final class FullAdsDetailConverter {
    @TypeConverter
    public final String fromList(ArrayList<FullAdsDetails> value) {
        try {
            Gson gson = new Gson();
            java.lang.reflect.Type type = (new TypeToken<ArrayList<FullAdsDetails>>() {
            }).getType();
            String json = gson.toJson(value, type);
            return json;
        } catch (Exception e) {
            return "";
        }
    }

    @TypeConverter
    public final ArrayList<FullAdsDetails> toList(String value) {
        try {
            Gson gson = new Gson();
            // The token asks Gson for an ArrayList specifically, which is what makes the ArrayList
            // cast below hold.
            java.lang.reflect.Type type = (new TypeToken<ArrayList<FullAdsDetails>>() {
            }).getType();
            Object result = gson.fromJson(value, type);
            // Empty input parses to null and falls back to an empty list.
            Objects.requireNonNull(result);
            return (ArrayList) result;
        } catch (Exception e) {
            // Also covers a null list written as "null", which reads back empty rather than null.
            return new ArrayList();
        }
    }
}

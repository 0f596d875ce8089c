/*
 * Room type converter that stores a list of OpenAdsItemDetails as a JSON string through Gson.
 * Serialization errors give an empty string. Deserialization errors or empty input give a new
 * mutable empty ArrayList.
 */
package com.meltato.android.sdk.model.converter;

import androidx.room.TypeConverter;

import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class OpenAdsDetailConverter {
    @TypeConverter
    public final String fromList(List<OpenAdsItemDetails> value) {
        try {
            Gson gson = new Gson();
            // The token fixes the element type as OpenAdsItemDetails, so reading builds real dto
            // objects rather than maps.
            java.lang.reflect.Type type = (new TypeToken<ArrayList<OpenAdsItemDetails>>() {
            }).getType();
            String json = gson.toJson(value, type);
            return json;
        } catch (Exception e) {
            return "";
        }
    }

    @TypeConverter
    public final List<OpenAdsItemDetails> toList(String value) {
        try {
            Gson gson = new Gson();
            java.lang.reflect.Type type = (new TypeToken<ArrayList<OpenAdsItemDetails>>() {
            }).getType();
            Object result = gson.fromJson(value, type);
            // Empty input parses to null and falls back to an empty list.
            Objects.requireNonNull(result);
            return (List) result;
        } catch (Exception e) {
            // The fallback list is mutable, so callers may add items even when parsing failed.
            return new ArrayList();
        }
    }
}

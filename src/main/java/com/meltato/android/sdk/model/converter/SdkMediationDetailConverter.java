/*
 * Room type converter that stores a single SdkMediationDetail as Gson JSON text. A failed write
 * gives an empty string. Reading returns null both on a parse exception and when Gson yields null
 * for empty input, so callers must handle a null dto.
 */
package com.meltato.android.sdk.model.converter;

import androidx.room.TypeConverter;

import com.meltato.android.sdk.model.dto.SdkMediationDetail;
import com.google.gson.Gson;

public final class SdkMediationDetailConverter {
    @TypeConverter
    public final String fromDto(SdkMediationDetail value) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(value);
            return json;
        } catch (Exception e) {
            return "";
        }
    }

    @TypeConverter
    public final SdkMediationDetail toDto(String value) {
        try {
            Gson gson = new Gson();
            Object result = gson.fromJson(value, SdkMediationDetail.class);
            // There is no null check here, so an empty column passes through as null.
            return (SdkMediationDetail) result;
        } catch (Exception e) {
            return null;
        }
    }
}

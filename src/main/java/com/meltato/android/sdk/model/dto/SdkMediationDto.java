/*
 * Holds one SdkMediationDetail for each format, filled by Gson or through setters. The native
 * unit's field is named nativeAd because native is a Java keyword.
 */
package com.meltato.android.sdk.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The mediation units of each format (table mediation_dto).
 */
public class SdkMediationDto {
    private long idAuto;
    private SdkMediationDetail banner;
    private SdkMediationDetail inter;
    private SdkMediationDetail open;
    private SdkMediationDetail reward;
    /**
     * Without this mapping, Gson would read and write the key nativeAd, and the native unit from
     * the JSON would stay null.
     */
    @SerializedName("native")
    private SdkMediationDetail nativeAd;

    public SdkMediationDto() {
    }

    public long getIdAuto() {
        return this.idAuto;
    }

    public void setIdAuto(long idAuto) {
        this.idAuto = idAuto;
    }

    public SdkMediationDetail getBanner() {
        return this.banner;
    }

    public void setBanner(SdkMediationDetail banner) {
        this.banner = banner;
    }

    public SdkMediationDetail getInter() {
        return this.inter;
    }

    public void setInter(SdkMediationDetail inter) {
        this.inter = inter;
    }

    public SdkMediationDetail getOpen() {
        return this.open;
    }

    public void setOpen(SdkMediationDetail open) {
        this.open = open;
    }

    public SdkMediationDetail getReward() {
        return this.reward;
    }

    public void setReward(SdkMediationDetail reward) {
        this.reward = reward;
    }

    /** The native unit, under its config name "native". */
    public SdkMediationDetail getNative() {
        // No setter exists for this field, so only Gson, which writes fields directly, can fill
        // it; it is null when the JSON has no "native" key.
        return this.nativeAd;
    }
}

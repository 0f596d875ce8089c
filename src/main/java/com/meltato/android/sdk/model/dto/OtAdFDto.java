package com.meltato.android.sdk.model.dto;

/**
 * One extra backup unit of the "other ads" config: the network and the unit id.
 */
public class OtAdFDto {
    private String adsName;
    private String adUnitId;

    public OtAdFDto() {
    }

    public String getAdsName() {
        return this.adsName;
    }

    public void setAdsName(String adsName) {
        this.adsName = adsName;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The ad unit id to request from the given network. Ids are kept as the config gives them, so
     * the network name only picks the entry; it is the same id for every name here.
     */
    public String adUnitId(String adsName) {
        return this.adUnitId == null ? "" : this.adUnitId;
    }
}

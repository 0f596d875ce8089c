package com.meltato.android.sdk.model.dto;

/**
 * The backup ("other") ad of one format, used when the screen's own config gives no ad: the
 * network and the unit id.
 */
public class BackUpAdsDto {
    private String adsNetwork;
    private String adUnitId;
    private String adsType;

    public BackUpAdsDto() {
    }

    public BackUpAdsDto(String adsNetwork, String adUnitId, String adsType) {
        this.adsNetwork = adsNetwork;
        this.adUnitId = adUnitId;
        this.adsType = adsType;
    }

    public String getAdsNetwork() {
        return this.adsNetwork;
    }

    public void setAdsNetwork(String adsNetwork) {
        this.adsNetwork = adsNetwork;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdsType() {
        return this.adsType;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }

    /**
     * The ad unit id to request from the given network. Ids are kept as the config gives them, so
     * the network name only picks the entry; it is the same id for every name here.
     */
    public String adUnitId(String adsName) {
        return this.adUnitId == null ? "" : this.adUnitId;
    }

    /** The network, under the name the app-open code reads it by. */
    public String getAdsName() {
        return this.adsNetwork;
    }
}

package com.meltato.android.sdk.model.dto;

/**
 * The mediation unit of one format: the unit id and its priority against the other loaded ads.
 */
public class SdkMediationDetail {
    private String adsNetwork;
    private String adUnitId;
    private int priority;
    private int number;

    public SdkMediationDetail() {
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

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * The ad unit id to request from the given network. Ids are kept as the config gives them, so
     * the network name only picks the entry; it is the same id for every name here.
     */
    public String adUnitId(String adsName) {
        return this.adUnitId == null ? "" : this.adUnitId;
    }

    /** How many ads to request at once. */
    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}

package com.meltato.android.sdk.model.dto;

/**
 * One floor of a floor-priced ad list: the network, the unit id to try and its priority (higher
 * goes first).
 */
public class AdsFloorDetail {
    private String adsNetwork;
    private String adUnitId;
    private int priority;

    public AdsFloorDetail() {
    }

    public AdsFloorDetail(String adsNetwork, String adUnitId) {
        this.adsNetwork = adsNetwork;
        this.adUnitId = adUnitId;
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
}

package com.meltato.android.sdk.model.dto;

/**
 * One app-open ad entry: whether it is on, the network, the unit id, the screen it is for, its
 * priority and whether it is a bidding unit.
 */
public class OpenAdsItemDetails {
    private boolean enableAds;
    private String adsNetwork;
    private String adUnitId;
    private String screenName;
    private int priority;
    private boolean adsBid;

    public OpenAdsItemDetails() {
    }

    public OpenAdsItemDetails(boolean enableAds, String adsNetwork, String adUnitId, String screenName) {
        this.enableAds = enableAds;
        this.adsNetwork = adsNetwork;
        this.adUnitId = adUnitId;
        this.screenName = screenName;
    }

    public OpenAdsItemDetails(boolean enableAds, String adsNetwork, String adUnitId, String screenName, int priority, boolean adsBid) {
        this.enableAds = enableAds;
        this.adsNetwork = adsNetwork;
        this.adUnitId = adUnitId;
        this.screenName = screenName;
        this.priority = priority;
        this.adsBid = adsBid;
    }

    public boolean getEnableAds() {
        return this.enableAds;
    }

    public void setEnableAds(boolean enableAds) {
        this.enableAds = enableAds;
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

    public String getScreenName() {
        return this.screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean getAdsBid() {
        return this.adsBid;
    }

    public void setAdsBid(boolean adsBid) {
        this.adsBid = adsBid;
    }

    /**
     * The ad unit id to request from the given network. Ids are kept as the config gives them, so
     * the network name only picks the entry; it is the same id for every name here.
     */
    public String adUnitId(String adsName) {
        return this.adUnitId == null ? "" : this.adUnitId;
    }
}

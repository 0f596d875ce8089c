package com.meltato.android.sdk.model.dto;

/**
 * One ad entry of a screen's config: a floor (network, unit id, priority) with its format,
 * whether it is on, how often it reloads and where it sits on the screen.
 */
public class AdsDetail extends AdsFloorDetail {
    private String adsType;
    private boolean enableAds;
    private Long reloadTime;
    private String adsPosition;

    public AdsDetail() {
    }

    public AdsDetail(String adsNetwork, String adUnitId, String adsType, boolean enableAds) {
        super(adsNetwork, adUnitId);
        this.adsType = adsType;
        this.enableAds = enableAds;
    }

    public String getAdsType() {
        return this.adsType;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }

    public boolean getEnableAds() {
        return this.enableAds;
    }

    public void setEnableAds(boolean enableAds) {
        this.enableAds = enableAds;
    }

    public Long getReloadTime() {
        return this.reloadTime;
    }

    public void setReloadTime(Long reloadTime) {
        this.reloadTime = reloadTime;
    }

    public String getAdsPosition() {
        return this.adsPosition;
    }

    public void setAdsPosition(String adsPosition) {
        this.adsPosition = adsPosition;
    }
}

/*
 * Holds one screen's banner setup as a mutable bean, identified by screenName, with the screen's
 * ad entries kept as a list of AdsDetail.
 */
package com.meltato.android.sdk.model.dto;

import java.util.List;

/**
 * The banner config of one screen (table banner_ads_dto): banner type, ad entries, the custom load
 * modes and whether the banner is collapsible.
 */
public class BannerAdsDto {
    private String screenName;
    private String bannerAdsType;
    /**
     * Can hold several entries, each with its own network, unit id, priority and enable flag, so
     * one screen can offer ads from more than one network.
     */
    private List<AdsDetail> adsDetails;
    private String loadCustomMode;
    private String loadCustomInAppMode;
    private boolean isCollapseBanner;

    /**
     * There is no no-arg constructor, so every instance starts from all six values; none is
     * checked, so null lists and strings are stored as given.
     */
    public BannerAdsDto(String screenName, String bannerAdsType, List<AdsDetail> adsDetails, String loadCustomMode, String loadCustomInAppMode, boolean isCollapseBanner) {
        this.screenName = screenName;
        this.bannerAdsType = bannerAdsType;
        this.adsDetails = adsDetails;
        this.loadCustomMode = loadCustomMode;
        this.loadCustomInAppMode = loadCustomInAppMode;
        this.isCollapseBanner = isCollapseBanner;
    }

    public String getScreenName() {
        return this.screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getBannerAdsType() {
        return this.bannerAdsType;
    }

    public void setBannerAdsType(String bannerAdsType) {
        this.bannerAdsType = bannerAdsType;
    }

    public List<AdsDetail> getAdsDetails() {
        return this.adsDetails;
    }

    public void setAdsDetails(List<AdsDetail> adsDetails) {
        this.adsDetails = adsDetails;
    }

    public String getLoadCustomMode() {
        return this.loadCustomMode;
    }

    public void setLoadCustomMode(String loadCustomMode) {
        this.loadCustomMode = loadCustomMode;
    }

    public String getLoadCustomInAppMode() {
        return this.loadCustomInAppMode;
    }

    public void setLoadCustomInAppMode(String loadCustomInAppMode) {
        this.loadCustomInAppMode = loadCustomInAppMode;
    }

    public boolean isCollapseBanner() {
        return this.isCollapseBanner;
    }

    /**
     * The getter and setter drop the field's is prefix, so bean tools see the property as
     * collapseBanner.
     */
    public void setCollapseBanner(boolean isCollapseBanner) {
        this.isCollapseBanner = isCollapseBanner;
    }
}

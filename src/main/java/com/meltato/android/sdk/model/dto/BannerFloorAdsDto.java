/*
 * Groups three AdsFloorDetail floor lists, for banners, natives and collapsible banners, into one
 * mutable row with an id, a load mode and a network name.
 */
package com.meltato.android.sdk.model.dto;

import java.util.List;

/**
 * Floor lists for banners, natives and collapsible banners (table banner_floor_dto), with the
 * load mode and the network.
 */
public class BannerFloorAdsDto {
    /**
     * The row id is a long, wide enough for SQLite's 64-bit row ids; the constructor takes it like
     * any other field, so the caller supplies it.
     */
    private long idAuto;
    /**
     * Each entry in these lists carries its own priority; the lists are stored as given, neither
     * sorted nor copied, so a caller's later change to a list shows here.
     */
    private List<AdsFloorDetail> banners;
    private List<AdsFloorDetail> natives;
    private List<AdsFloorDetail> bannerClps;
    private String loadMode;
    private String adsName;

    public BannerFloorAdsDto(long idAuto, List<AdsFloorDetail> banners, List<AdsFloorDetail> natives, List<AdsFloorDetail> bannerClps, String loadMode, String adsName) {
        this.idAuto = idAuto;
        this.banners = banners;
        this.natives = natives;
        this.bannerClps = bannerClps;
        this.loadMode = loadMode;
        this.adsName = adsName;
    }

    public long getIdAuto() {
        return this.idAuto;
    }

    public void setIdAuto(long idAuto) {
        this.idAuto = idAuto;
    }

    public List<AdsFloorDetail> getBanners() {
        return this.banners;
    }

    public void setBanners(List<AdsFloorDetail> banners) {
        this.banners = banners;
    }

    public List<AdsFloorDetail> getNatives() {
        return this.natives;
    }

    public void setNatives(List<AdsFloorDetail> natives) {
        this.natives = natives;
    }

    public List<AdsFloorDetail> getBannerClps() {
        return this.bannerClps;
    }

    public void setBannerClps(List<AdsFloorDetail> bannerClps) {
        this.bannerClps = bannerClps;
    }

    public String getLoadMode() {
        return this.loadMode;
    }

    public void setLoadMode(String loadMode) {
        this.loadMode = loadMode;
    }

    public String getAdsName() {
        return this.adsName;
    }

    public void setAdsName(String adsName) {
        this.adsName = adsName;
    }
}

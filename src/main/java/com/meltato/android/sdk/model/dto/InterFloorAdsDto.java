/*
 * Holds the interstitial floor list together with its load mode and network name. Its only
 * constructor takes all four values, but setters can replace any of them later.
 */
package com.meltato.android.sdk.model.dto;

import java.util.List;

/**
 * Floor list for interstitials (table inter_floor_dto), with the load mode and the network.
 */
public class InterFloorAdsDto {
    private long idAuto;
    /**
     * Kept by reference as passed; null or empty lists are accepted without any check.
     */
    private List<AdsFloorDetail> inters;
    /**
     * Plain text that is not checked against any enum here, so any string, including null, is
     * stored as given.
     */
    private String loadMode;
    private String adsName;

    public InterFloorAdsDto(long idAuto, List<AdsFloorDetail> inters, String loadMode, String adsName) {
        this.idAuto = idAuto;
        this.inters = inters;
        this.loadMode = loadMode;
        this.adsName = adsName;
    }

    public long getIdAuto() {
        return this.idAuto;
    }

    public void setIdAuto(long idAuto) {
        this.idAuto = idAuto;
    }

    public List<AdsFloorDetail> getInters() {
        return this.inters;
    }

    public void setInters(List<AdsFloorDetail> inters) {
        this.inters = inters;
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

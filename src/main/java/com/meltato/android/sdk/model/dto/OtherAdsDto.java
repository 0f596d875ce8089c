/*
 * Mutable holder for backup units: one BackUpAdsDto for each format (interstitial, banner, native,
 * native banner, app-open and rewarded) plus two lists of OtAdFDto entries. It is built empty and
 * filled only through setters, so every reference stays null until it is set, and lists are kept
 * as given, not copied.
 */
package com.meltato.android.sdk.model.dto;

import java.util.List;

/**
 * The backup ("other") ads of each format (table other_ads_dto).
 */
public class OtherAdsDto {
    private long idAuto;
    /**
     * The interstitial backup, following the "full" naming that FullAdsDto uses for interstitials.
     */
    private BackUpAdsDto otherFull;
    private BackUpAdsDto otherBanner;
    private BackUpAdsDto otherNative;
    private BackUpAdsDto otherNativeBanner;
    private BackUpAdsDto otherOpen;
    private BackUpAdsDto otherReward;
    /**
     * Both lists hold the same entry type and are stored by reference as passed.
     */
    private List<OtAdFDto> otherAd;
    private List<OtAdFDto> otherDfAd;

    public OtherAdsDto() {
    }

    public long getIdAuto() {
        return this.idAuto;
    }

    public void setIdAuto(long idAuto) {
        this.idAuto = idAuto;
    }

    public BackUpAdsDto getOtherFull() {
        return this.otherFull;
    }

    public void setOtherFull(BackUpAdsDto otherFull) {
        this.otherFull = otherFull;
    }

    public BackUpAdsDto getOtherBanner() {
        return this.otherBanner;
    }

    public void setOtherBanner(BackUpAdsDto otherBanner) {
        this.otherBanner = otherBanner;
    }

    public BackUpAdsDto getOtherNative() {
        return this.otherNative;
    }

    public void setOtherNative(BackUpAdsDto otherNative) {
        this.otherNative = otherNative;
    }

    public BackUpAdsDto getOtherNativeBanner() {
        return this.otherNativeBanner;
    }

    public void setOtherNativeBanner(BackUpAdsDto otherNativeBanner) {
        this.otherNativeBanner = otherNativeBanner;
    }

    public BackUpAdsDto getOtherOpen() {
        return this.otherOpen;
    }

    public void setOtherOpen(BackUpAdsDto otherOpen) {
        this.otherOpen = otherOpen;
    }

    public BackUpAdsDto getOtherReward() {
        return this.otherReward;
    }

    public void setOtherReward(BackUpAdsDto otherReward) {
        this.otherReward = otherReward;
    }

    /**
     * Returns the live list, which may be null, so callers must check before iterating.
     */
    public List<OtAdFDto> getOtherAd() {
        return this.otherAd;
    }

    public void setOtherAd(List<OtAdFDto> otherAd) {
        this.otherAd = otherAd;
    }

    public List<OtAdFDto> getOtherDfAd() {
        return this.otherDfAd;
    }

    public void setOtherDfAd(List<OtAdFDto> otherDfAd) {
        this.otherDfAd = otherDfAd;
    }
}

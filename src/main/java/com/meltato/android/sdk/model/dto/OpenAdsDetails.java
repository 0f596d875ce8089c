/*
 * Mutable holder for the app-open config. The five-argument constructor sets only the entry list,
 * the two mode strings and the expiry date. adsID, adsBid and adsBidLowNetwork stay null until
 * their setters run, so readers must expect null there even on an instance built with that
 * constructor.
 */
package com.meltato.android.sdk.model.dto;

import java.util.List;

/**
 * The app-open config (table open_ads_dto): the ad entries, the first-ads and in-app load modes and
 * the date the config expires.
 */
public class OpenAdsDetails {
    private long idAuto;
    private List<OpenAdsItemDetails> itemAds;
    /**
     * Both mode fields are free text and are not checked against any enum here.
     */
    private String firstAdsMode;
    private String inAppAdsMode;
    /**
     * Kept as text; nothing here parses it or checks its date format.
     */
    private String expiredDate;
    private OpenAdsItemDetails adsID;
    /**
     * Separate from itemAds; no constructor fills it.
     */
    private List<OpenAdsItemDetails> adsBid;
    private List<OpenAdsItemDetails> adsBidLowNetwork;

    /**
     * The dated subclass OpenAdsDefaultDetails calls this no-argument constructor implicitly, so
     * removing it would break that class.
     */
    public OpenAdsDetails() {
    }

    public OpenAdsDetails(long idAuto, List<OpenAdsItemDetails> itemAds, String firstAdsMode, String inAppAdsMode, String expiredDate) {
        this.idAuto = idAuto;
        this.itemAds = itemAds;
        this.firstAdsMode = firstAdsMode;
        this.inAppAdsMode = inAppAdsMode;
        this.expiredDate = expiredDate;
    }

    public long getIdAuto() {
        return this.idAuto;
    }

    public void setIdAuto(long idAuto) {
        this.idAuto = idAuto;
    }

    /**
     * Returns the live list by reference; it may be null.
     */
    public List<OpenAdsItemDetails> getItemAds() {
        return this.itemAds;
    }

    public void setItemAds(List<OpenAdsItemDetails> itemAds) {
        this.itemAds = itemAds;
    }

    public String getFirstAdsMode() {
        return this.firstAdsMode;
    }

    public void setFirstAdsMode(String firstAdsMode) {
        this.firstAdsMode = firstAdsMode;
    }

    public String getInAppAdsMode() {
        return this.inAppAdsMode;
    }

    public void setInAppAdsMode(String inAppAdsMode) {
        this.inAppAdsMode = inAppAdsMode;
    }

    public String getExpiredDate() {
        return this.expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    /** The unit loaded when no bidding list is given. */
    public OpenAdsItemDetails getAdsID() {
        return this.adsID;
    }

    public void setAdsID(OpenAdsItemDetails adsID) {
        this.adsID = adsID;
    }

    /** The bidding units, loaded together. */
    public List<OpenAdsItemDetails> getAdsBid() {
        return this.adsBid;
    }

    public void setAdsBid(List<OpenAdsItemDetails> adsBid) {
        this.adsBid = adsBid;
    }

    /** The bidding units used on a poor connection. */
    public List<OpenAdsItemDetails> getAdsBidLowNetwork() {
        return this.adsBidLowNetwork;
    }

    public void setAdsBidLowNetwork(List<OpenAdsItemDetails> adsBidLowNetwork) {
        this.adsBidLowNetwork = adsBidLowNetwork;
    }
}

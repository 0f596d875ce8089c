/*
 * Mutable holder for the interstitial unit config: three unit id and network name pairs (start,
 * in-app and custom) plus a per-screen list. It can be built empty and filled through setters, or
 * all at once with the eight-argument constructor. No field is checked or given a default, so any
 * reference stays null until it is set.
 */
package com.meltato.android.sdk.model.dto;

import java.util.ArrayList;

/**
 * The interstitial ad units (table full_ads_dto): the start, in-app and custom unit ids with their
 * networks, and the per-screen details.
 */
public class FullAdsDto {
    /**
     * Row key; 0 until it is set or passed in.
     */
    private long idAuto;
    private String startId;
    private String startAdsName;
    private String inAppId;
    private String inAppAdsName;
    /**
     * The list is stored and returned by reference, never copied, so edits made through
     * getFullAdsDetails() change this object; it is null until set.
     */
    private ArrayList<FullAdsDetails> fullAdsDetails;
    private String customAppId;
    private String customAppAdsName;

    public FullAdsDto() {
    }

    /**
     * Arguments map one-to-one onto fields in declaration order; customAppId and customAppAdsName
     * come after the details list, not beside the other id/name pairs.
     */
    public FullAdsDto(long idAuto, String startId, String startAdsName, String inAppId, String inAppAdsName, ArrayList<FullAdsDetails> fullAdsDetails, String customAppId, String customAppAdsName) {
        this.idAuto = idAuto;
        this.startId = startId;
        this.startAdsName = startAdsName;
        this.inAppId = inAppId;
        this.inAppAdsName = inAppAdsName;
        this.fullAdsDetails = fullAdsDetails;
        this.customAppId = customAppId;
        this.customAppAdsName = customAppAdsName;
    }

    public long getIdAuto() {
        return this.idAuto;
    }

    public void setIdAuto(long idAuto) {
        this.idAuto = idAuto;
    }

    public String getStartId() {
        return this.startId;
    }

    public void setStartId(String startId) {
        this.startId = startId;
    }

    public String getStartAdsName() {
        return this.startAdsName;
    }

    public void setStartAdsName(String startAdsName) {
        this.startAdsName = startAdsName;
    }

    public String getInAppId() {
        return this.inAppId;
    }

    public void setInAppId(String inAppId) {
        this.inAppId = inAppId;
    }

    public String getInAppAdsName() {
        return this.inAppAdsName;
    }

    public void setInAppAdsName(String inAppAdsName) {
        this.inAppAdsName = inAppAdsName;
    }

    /**
     * Returns the live list, which may be null; callers should check before iterating.
     */
    public ArrayList<FullAdsDetails> getFullAdsDetails() {
        return this.fullAdsDetails;
    }

    public void setFullAdsDetails(ArrayList<FullAdsDetails> fullAdsDetails) {
        this.fullAdsDetails = fullAdsDetails;
    }

    public String getCustomAppId() {
        return this.customAppId;
    }

    public void setCustomAppId(String customAppId) {
        this.customAppId = customAppId;
    }

    public String getCustomAppAdsName() {
        return this.customAppAdsName;
    }

    public void setCustomAppAdsName(String customAppAdsName) {
        this.customAppAdsName = customAppAdsName;
    }
}

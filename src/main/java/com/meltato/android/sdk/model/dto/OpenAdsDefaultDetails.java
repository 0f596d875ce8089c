package com.meltato.android.sdk.model.dto;

/**
 * A dated app-open default (table open_ads_default_dto): the open config that applies on validDate
 * (dd/MM/yyyy), with its network.
 */
public class OpenAdsDefaultDetails extends OpenAdsDetails {
    private String validDate;
    private String adsName;

    public OpenAdsDefaultDetails(String validDate, String adsName) {
        this.validDate = validDate;
        this.adsName = adsName;
    }

    public String getValidDate() {
        return this.validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getAdsName() {
        return this.adsName;
    }

    public void setAdsName(String adsName) {
        this.adsName = adsName;
    }
}

package com.meltato.android.sdk.model.dto;

/**
 * A loaded app-open ad waiting to be shown, with its load id, priority, load time, whether it came
 * from a higher floor ("ads_higher") or not, and the source it came from.
 */
public class OpenAdsLoadedItem {
    private long adsId;
    private Object loadedAd;
    private int priority;
    private long loadedTime;
    private String adsFrom;
    private String adsName;

    public OpenAdsLoadedItem(long adsId, Object loadedAd, int priority, long loadedTime, String adsFrom, String adsName) {
        this.adsId = adsId;
        this.loadedAd = loadedAd;
        this.priority = priority;
        this.loadedTime = loadedTime;
        this.adsFrom = adsFrom;
        this.adsName = adsName;
    }

    public long getAdsId() {
        return this.adsId;
    }

    public void setAdsId(long adsId) {
        this.adsId = adsId;
    }

    public Object getLoadedAd() {
        return this.loadedAd;
    }

    public void setLoadedAd(Object loadedAd) {
        this.loadedAd = loadedAd;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getLoadedTime() {
        return this.loadedTime;
    }

    public void setLoadedTime(long loadedTime) {
        this.loadedTime = loadedTime;
    }

    public String getAdsFrom() {
        return this.adsFrom;
    }

    public void setAdsFrom(String adsFrom) {
        this.adsFrom = adsFrom;
    }

    public String getAdsName() {
        return this.adsName;
    }

    public void setAdsName(String adsName) {
        this.adsName = adsName;
    }
}

package com.meltato.android.sdk.model.dto;

/**
 * A loaded ad kept in a cache until shown: its unit id (adId), whether it loaded, the ad object, its
 * priority, the source ("adsName", e.g. "mediation"), the target ("high" for top-priority units)
 * and the listener told when it is used.
 */
public class BaseLoadedAdsDto<T> {
    private String adId;
    private boolean isLoaded;
    private T loadedAd;
    private int priority;
    private String adsName;
    private String adsTarget;
    private com.google.sdk_bmik.AdsListener listener;

    public BaseLoadedAdsDto(String adId, boolean isLoaded, T loadedAd) {
        this.adId = adId;
        this.isLoaded = isLoaded;
        this.loadedAd = loadedAd;
    }

    public BaseLoadedAdsDto(String adId, boolean isLoaded, T loadedAd, int priority) {
        this.adId = adId;
        this.isLoaded = isLoaded;
        this.loadedAd = loadedAd;
        this.priority = priority;
    }

    public String getAdId() {
        return this.adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public boolean isLoaded() {
        return this.isLoaded;
    }

    public void setLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    public T getLoadedAd() {
        return this.loadedAd;
    }

    public void setLoadedAd(T loadedAd) {
        this.loadedAd = loadedAd;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getAdsName() {
        return this.adsName;
    }

    public void setAdsName(String adsName) {
        this.adsName = adsName;
    }

    public String getAdsTarget() {
        return this.adsTarget;
    }

    public void setAdsTarget(String adsTarget) {
        this.adsTarget = adsTarget;
    }

    public com.google.sdk_bmik.AdsListener getListener() {
        return this.listener;
    }

    public void setListener(com.google.sdk_bmik.AdsListener listener) {
        this.listener = listener;
    }

    /** The same flag as isLoaded, for callers that read it as "loaded". */
    public boolean getLoaded() {
        return this.isLoaded;
    }
}

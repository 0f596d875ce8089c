package com.meltato.android.sdk.model.dto;

/**
 * How long loaded ads may stay cached, as the remote config gives it.
 */
public class CacheDto {
    private long cacheTime;

    public CacheDto() {
    }

    public long getCacheTime() {
        return this.cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }
}

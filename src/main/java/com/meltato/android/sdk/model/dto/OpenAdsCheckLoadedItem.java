/*
 * Mutable per-request record for a parallel load; all four values come from the constructor, and
 * the flags are changed through setters.
 */
package com.meltato.android.sdk.model.dto;

/**
 * The state of one request of a parallel app-open load: whether it has answered, whether it
 * loaded, and its priority.
 */
public class OpenAdsCheckLoadedItem {
    private String openAdId;
    private boolean isLoaded;
    /**
     * Kept apart from isLoaded, so a request can have answered (isLoaded true) and still have
     * failed (isLoadedSuccess false).
     */
    private boolean isLoadedSuccess;
    /**
     * Plain int with no range check; this class does not sort or compare items itself.
     */
    private int priority;

    public OpenAdsCheckLoadedItem(String openAdId, boolean isLoaded, boolean isLoadedSuccess, int priority) {
        this.openAdId = openAdId;
        this.isLoaded = isLoaded;
        this.isLoadedSuccess = isLoadedSuccess;
        this.priority = priority;
    }

    public String getOpenAdId() {
        return this.openAdId;
    }

    public void setOpenAdId(String openAdId) {
        this.openAdId = openAdId;
    }

    public boolean isLoaded() {
        return this.isLoaded;
    }

    public void setLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    public boolean isLoadedSuccess() {
        return this.isLoadedSuccess;
    }

    public void setLoadedSuccess(boolean isLoadedSuccess) {
        this.isLoadedSuccess = isLoadedSuccess;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}

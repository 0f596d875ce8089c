/*
 * Plain mutable holder for one screen's interstitial settings, built with the no-argument
 * constructor and then filled through setters, so each field reads as null, false or 0 until it is
 * set.
 */
package com.meltato.android.sdk.model.dto;

/**
 * The interstitial config of one screen: whether it is on, how many shows it allows, and the
 * first and next show times.
 */
public class FullAdsDetails {
    private String screenName;
    /**
     * This is a primitive, so a screen whose value was never set reads as false.
     */
    private boolean enableAds;
    /**
     * The three counters are primitive ints with no range check, so an unset value and an explicit
     * 0 look the same.
     */
    private int displayTimeCount;
    private int firstTimeShow;
    private int nextTimeShow;

    public FullAdsDetails() {
    }

    public String getScreenName() {
        return this.screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public boolean getEnableAds() {
        return this.enableAds;
    }

    public void setEnableAds(boolean enableAds) {
        this.enableAds = enableAds;
    }

    public int getDisplayTimeCount() {
        return this.displayTimeCount;
    }

    public void setDisplayTimeCount(int displayTimeCount) {
        this.displayTimeCount = displayTimeCount;
    }

    public int getFirstTimeShow() {
        return this.firstTimeShow;
    }

    public void setFirstTimeShow(int firstTimeShow) {
        this.firstTimeShow = firstTimeShow;
    }

    public int getNextTimeShow() {
        return this.nextTimeShow;
    }

    public void setNextTimeShow(int nextTimeShow) {
        this.nextTimeShow = nextTimeShow;
    }
}

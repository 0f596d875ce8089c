/*
 * Turns each ad callback into one ads-action event for this reporter's ad kind. Every public
 * method reaches the private log with a fixed status and action pair: LOADED or LOAD_FAIL under
 * LOAD_ADS, and SHOWED, SHOW_FAIL, IMPRESSION, CLICKED or CLOSE under SHOW_ADS. The AdsAnalytics
 * callbacks take screen before adsName, so they swap the two arguments back before delegating.
 * Per-call names override the constructor's defaults only when they are non-empty.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.StatusAdsResult;

import app.ads.events.AbstractEventEncoder;

/**
 * Tracks the load and show events of one kind of full-screen ad: each event is logged as an ads
 * action (load or show, with its status) under the event's network name and screen (or unit) and
 * the script name it is given. The several method names are the ones the load and show callbacks
 * call.
 */
public abstract class AdsReporter implements AdsAnalytics {
    /**
     * Screen used when a call passes a null or empty screen.
     */
    public final String screen;
    /**
     * Action name attached to every event this reporter logs, whatever the status.
     */
    public final ActionAdsName actionName;
    public final String adsType;
    /**
     * Ad name used when a call passes a null or empty adsName.
     */
    public final String adsName;

    protected AdsReporter(String screen, ActionAdsName actionName, String adsType, String adsName) {
        this.screen = screen;
        this.actionName = actionName;
        this.adsType = adsType;
        this.adsName = adsName;
    }

    /**
     * Falls back field by field, never the script. For example, log(LOADED, LOAD_ADS, null,
     * "home", "s1") sends the field adsName with screen "home", and log(..., "unitA", "", "s1")
     * sends "unitA" with the field screen.
     */
    private void log(StatusAdsResult status, ActionWithAds action, String adsName, String screen, String script) {
        AbstractEventEncoder.logAdsActionWithValue(actionName, status,
                screen == null || screen.isEmpty() ? this.screen : screen, action,
                adsName == null || adsName.isEmpty() ? this.adsName : adsName, script);
    }

    /**
     * Target of the four load-success aliases below; each logs LOADED under LOAD_ADS.
     */
    public void reportSuccess(String adsName, String screen, String script) {
        log(StatusAdsResult.LOADED, ActionWithAds.LOAD_ADS, adsName, screen, script);
    }

    public void reportLoaded(String adsName, String screen, String script) {
        reportSuccess(adsName, screen, script);
    }

    public void trackLoaded(String adsName, String screen, String script) {
        reportSuccess(adsName, screen, script);
    }

    public void onLoaded(String adsName, String screen, String script) {
        reportSuccess(adsName, screen, script);
    }

    public void track(String adsName, String screen, String script) {
        reportSuccess(adsName, screen, script);
    }

    /**
     * Target of the four load-failure aliases below; each logs LOAD_FAIL under LOAD_ADS.
     */
    public void reportFailure(String adsName, String screen, String script) {
        log(StatusAdsResult.LOAD_FAIL, ActionWithAds.LOAD_ADS, adsName, screen, script);
    }

    public void reportLoadFailed(String adsName, String screen, String script) {
        reportFailure(adsName, screen, script);
    }

    public void trackLoadFailed(String adsName, String screen, String script) {
        reportFailure(adsName, screen, script);
    }

    public void onLoadFail(String adsName, String screen, String script) {
        reportFailure(adsName, screen, script);
    }

    public void trackFailure(String adsName, String screen, String script) {
        reportFailure(adsName, screen, script);
    }

    /**
     * Shared by trackShowed and onAdShowed; a show is recorded as SHOWED under SHOW_ADS.
     */
    public void reportDisplayed(String adsName, String screen, String script) {
        log(StatusAdsResult.SHOWED, ActionWithAds.SHOW_ADS, adsName, screen, script);
    }

    public void trackShowed(String adsName, String screen, String script) {
        reportDisplayed(adsName, screen, script);
    }

    @Override
    public void onAdShowed(String screen, String adsName, String script) {
        reportDisplayed(adsName, screen, script);
    }

    /**
     * Target of both show-failure track methods and onAdShowFailed.
     */
    public void reportDisplayFailed(String adsName, String screen, String script) {
        log(StatusAdsResult.SHOW_FAIL, ActionWithAds.SHOW_ADS, adsName, screen, script);
    }

    public void trackDisplayFailed(String adsName, String screen, String script) {
        reportDisplayFailed(adsName, screen, script);
    }

    public void trackShowFailed(String adsName, String screen, String script) {
        reportDisplayFailed(adsName, screen, script);
    }

    @Override
    public void onAdShowFailed(String screen, String adsName, String script) {
        reportDisplayFailed(adsName, screen, script);
    }

    /**
     * An impression counts as a show step, so it is logged under SHOW_ADS rather than LOAD_ADS.
     */
    public void trackImpression(String adsName, String screen, String script) {
        log(StatusAdsResult.IMPRESSION, ActionWithAds.SHOW_ADS, adsName, screen, script);
    }

    @Override
    public void onAdImpression(String screen, String adsName, String script) {
        trackImpression(adsName, screen, script);
    }

    /**
     * Clicks are likewise logged under SHOW_ADS, as CLICKED.
     */
    public void reportClicked(String adsName, String screen, String script) {
        log(StatusAdsResult.CLICKED, ActionWithAds.SHOW_ADS, adsName, screen, script);
    }

    public void trackClicked(String adsName, String screen, String script) {
        reportClicked(adsName, screen, script);
    }

    @Override
    public void onAdClicked(String screen, String adsName, String script) {
        reportClicked(adsName, screen, script);
    }

    /**
     * A dismissed ad is recorded as CLOSE under SHOW_ADS.
     */
    public void reportHidden(String adsName, String screen, String script) {
        log(StatusAdsResult.CLOSE, ActionWithAds.SHOW_ADS, adsName, screen, script);
    }

    /**
     * Unlike the other track methods, this one takes screen before adsName, as the callbacks do,
     * so callers must pass them in that order.
     */
    public void trackHidden(String screen, String adsName, String script) {
        reportHidden(adsName, screen, script);
    }

    public void trackDismissed(String adsName, String screen, String script) {
        reportHidden(adsName, screen, script);
    }

    @Override
    public void onAdDismissed(String screen, String adsName, String script) {
        reportHidden(adsName, screen, script);
    }

    /** A rewarded interstitial paid out: logged as its impression. */
    public void reportRewarded(String adsName, String screen, String script) {
        trackImpression(adsName, screen, script);
    }
}

/*
 * Reacts to open-ad show events for an AdsManager. Dismiss, show failure and successful show each
 * clear its showingOpenAds flag. Dismiss also records the last shown time, forwards the event to
 * the manager's show listener and detaches the open-ads listener. Show failure forwards the error
 * code and then drops the show listener. Timeouts are ignored.
 */
package com.google.sdk_bmik;

import listener.AdsListener;
import listener.AdsShowListener;
import logging.DebugLog;

public final class CoreControllerAdsListener implements AdsListener {
    public final AdsManager controller;

    public CoreControllerAdsListener(AdsManager adsManager) {
        this.controller = adsManager;
    }

    @Override
    public final void onAdsDismiss() {
        this.controller.showingOpenAds = false;
        DebugLog.logWithValue("CoreController_ getData open ads: onAdsDismiss,", this.controller.getShowListener() == null);
        // The time is stored before the show listener runs, so anything the listener triggers
        // already sees the new value.
        this.controller.setLastShownTime(System.currentTimeMillis());
        AdsShowListener showListener = this.controller.getShowListener();
        if (showListener != null) {
            showListener.onAdsDismiss();
        }
        this.controller.setOpenAdsListener((FirstOpenAdListener) null);
    }

    @Override
    public final void onAdsShowFail(int i) {
        this.controller.showingOpenAds = false;
        AppLogger.log("CoreController_ getData open ads: onAdsShowFail");
        AdsShowListener adsShowListener = this.controller.showListener;
        if (adsShowListener != null) {
            adsShowListener.onAdsShowFail(i);
        }
        // The listener is cleared after it is notified, so a later failure is not delivered to it
        // again.
        this.controller.showListener = null;
    }

    @Override
    public final void onAdsShowed(int i) {
        this.controller.showingOpenAds = false;
        AppLogger.log("CoreController_ getData open ads: onAdsShowed");
    }

    @Override
    public final void onAdsShowTimeout() {
    }
}

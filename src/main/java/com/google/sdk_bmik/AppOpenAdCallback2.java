/*
 * Relays app-open ad show events from the core controller to its current showListener. The
 * listener is looked up on each event and skipped when null. Show failures are also tracked as an
 * ikshowad_track event with the error code, a fixed preShow network, the Open_Ad format and the
 * start screen. Ready notifications are ignored.
 */
package com.google.sdk_bmik;

import ads2.CoreController;
import kotlin.Pair;
import app.ads.events.AbstractEventEncoder;
import listener.AdsCallback;
import listener.AdsShowListener;
import app.network.AdsController;

public final class AppOpenAdCallback2 extends AdsCallback {

    public final CoreController openAdManager;

    public AppOpenAdCallback2(CoreController openAdManager) {
        this.openAdManager = openAdManager;
    }

    @Override
    public final void onAdsShowed(int networkId, String format) {
        // The inherited single-argument onAdsShowed runs before the controller's listener hears of
        // the show.
        this.onAdsShowed(networkId);
        AdsManager state = this.openAdManager;
        AdsController repository = CoreController.repository;
        AdsShowListener showListener = state.showListener;
        if (showListener != null) {
            showListener.onAdsShowed(networkId, format);
        }

    }

    @Override
    public final void onAdReady(int networkId) {
    }

    @Override
    public final void onAdsShowFail(int errorCode) {
        AdsManager state = this.openAdManager;
        AdsController repository = CoreController.repository;
        AdsShowListener showListener = state.showListener;
        if (showListener != null) {
            showListener.onAdsShowFail(errorCode);
        }

        // The error code is sent as text, so code 3 is tracked as "3". This event is sent even
        // when no showListener is set.
        AbstractEventEncoder.trackEvent(null, "ikshowad_track", new Pair("adNetwork", "preShow"), new Pair("adFormat", "Open_Ad"), new Pair("code", String.valueOf(errorCode)), new Pair("screen", "start"));
    }

    @Override
    public final void onAdsDismiss() {
        AdsManager state = this.openAdManager;
        AdsController repository = CoreController.repository;
        AdsShowListener showListener = state.showListener;
        if (showListener != null) {
            showListener.onAdsDismiss();
        }

    }
}

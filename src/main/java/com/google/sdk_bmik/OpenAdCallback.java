/*
 * Passes open-ad show events on to the owning CoreController's showListener. That field is read at
 * each call, so a listener set after this object was made still receives them. A failed show is
 * also tracked as an "ikshowad_track" event; readiness is ignored.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.SDKErrorCode;

import listener.AdsCallback;
import listener.AdsShowListener;
import ads2.CoreController;
import app.ads.events.AbstractEventEncoder;
import kotlin.Pair;

public final class OpenAdCallback extends AdsCallback {
    public final CoreController owner;

    public OpenAdCallback(CoreController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdsShowed(int adNetworkType, String adsId) {
        // Runs the inherited single-argument overload before the listener is told.
        this.onAdsShowed(adNetworkType);
        AdsShowListener listener = this.owner.showListener;
        if (listener != null) {
            listener.onAdsShowed(adNetworkType, adsId);
        }

    }

    @Override
    public final void onAdsShowFail(int status) {
        AdsShowListener listener = this.owner.showListener;
        if (listener != null) {
            listener.onAdsShowFail(status);
        }

        // The tracked code is always NOT_VALID_ADS_TO_SHOW and the screen is always "start",
        // whatever status was passed in.
        AbstractEventEncoder.trackEvent(null, "ikshowad_track", new Pair("adNetwork", "preShow"), new Pair("adFormat", "Open_Ad"), new Pair("code", String.valueOf(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.getCode())), new Pair("screen", "start"));

    }

    @Override
    public final void onAdsDismiss() {
        AdsShowListener listener = this.owner.showListener;
        if (listener != null) {
            listener.onAdsDismiss();
        }

    }

    @Override
    public final void onAdReady(int adNetworkType) {
    }
}

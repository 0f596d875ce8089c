// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), not served here: called members only.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.StandIn;

/** Loads a plain placeholder native ad (no rendered view) for a unit id; an empty unit id fails. */
public final class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (StandIn.canServe(adUnitId)) {
                listener.onNativeAdLoaded(null, StandIn.ad(adUnitId, MaxAdFormat.NATIVE));
            } else {
                listener.onNativeAdLoadFailed(adUnitId, StandIn.emptyUnitError());
            }
        });
    }

    /** The stand-in's ads have no assets, so there is nothing to fill in; reports success. */
    public boolean render(MaxNativeAdView adView, MaxAd ad) {
        return adView != null && ad != null;
    }

    public void destroy() {
        destroyed = true;
    }
}

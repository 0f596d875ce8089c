// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here: called members only.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdManagerInterstitialAd extends InterstitialAd {
    AdManagerInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Ignores context and request, which the SDK uses to fetch.
     */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        StandIn.load(adUnitId, callback, () -> new AdManagerInterstitialAd(adUnitId));
    }
}

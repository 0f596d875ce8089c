/*
 * Passed as a listener for one ad load. When that load fails, it asks the banner loader to fetch
 * the next candidate, handing over the same iterator, context, id, screen and listeners. When it
 * succeeds, it reports a load to the caller's listener.
 */
package com.google.sdk_bmik;

import android.content.Context;

import java.util.Iterator;

public final class AdLoadCallback2 implements AdLoadListener {
    public final BannerGamAds loader;
    /**
     * The same iterator object is handed back to the loader on every failure, so whatever the
     * loader has consumed from it carries over between attempts.
     */
    public final Iterator adsIterator;
    public final Context context;
    public final String adsId;
    public final String trackingScreen;
    public final AdLoadListener callback;
    public final AdsEventListener fallbackCallback;

    public AdLoadCallback2(BannerGamAds bannerGamAds, Iterator it, Context context, String str, String str2, AdLoadListener adLoadListener, AdsEventListener adsEventListener) {
        this.loader = bannerGamAds;
        this.adsIterator = it;
        this.context = context;
        this.adsId = str;
        this.trackingScreen = str2;
        this.callback = adLoadListener;
        this.fallbackCallback = adsEventListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // The failure flag is ignored, and every failure leads to another fetch attempt.
        this.loader.fetchNextFloorAd(this.adsIterator, this.context, this.adsId, this.trackingScreen, this.callback, this.fallbackCallback);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadListener adLoadListener = this.callback;
        if (adLoadListener != null) {
            // Reports false whatever flag this method received.
            adLoadListener.onAdLoaded(false);
        }
    }
}

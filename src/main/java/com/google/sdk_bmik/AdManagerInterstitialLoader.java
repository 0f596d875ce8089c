package com.google.sdk_bmik;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

/**
 * Base of the Ad Manager interstitial loader ({@link AdsLoadQueue}): the ads it loaded, the one
 * loaded from a single unit, its loading flag and the reporter its load callbacks track events
 * with.
 */
public abstract class AdManagerInterstitialLoader extends LoadedAdsRepository {
    public final AdsReporter reporter;

    /** The interstitial loaded from a single unit (mediation config or backup), if any. */
    public AdManagerInterstitialAd interstitialAd;

    protected AdManagerInterstitialLoader(AdsReporter reporter) {
        this.reporter = reporter;
    }

    /** The reporter, as the load callbacks that track events call it. */
    public final AdsReporter getTracker() {
        return reporter;
    }

    public static AdsReporter getReporter(AdManagerInterstitialLoader loader) {
        return loader.reporter;
    }

    public static void clearLoading(AdManagerInterstitialLoader loader) {
        loader.loading = false;
    }

    public final void setAd(AdManagerInterstitialAd ad) {
        this.interstitialAd = ad;
    }

    public final AdManagerInterstitialAd getAd() {
        return this.interstitialAd;
    }
}

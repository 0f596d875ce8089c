package com.google.sdk_bmik;

/**
 * Base of the Ad Manager interstitial loader ({@link AdsLoadQueue}): the ads it loaded, its
 * loading flag and the reporter its load callbacks track events with.
 */
public abstract class AdManagerInterstitialLoader extends LoadedAdsRepository {
    public final AdsReporter reporter;

    protected AdManagerInterstitialLoader(AdsReporter reporter) {
        this.reporter = reporter;
    }

    public static AdsReporter getReporter(AdManagerInterstitialLoader loader) {
        return loader.reporter;
    }

    public static void clearLoading(AdManagerInterstitialLoader loader) {
        loader.loading = false;
    }
}

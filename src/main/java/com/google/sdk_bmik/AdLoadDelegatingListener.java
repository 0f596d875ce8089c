/*
 * Relays banner load outcomes to an optional wrapped listener and then clears the loading flag on
 * the banner handler, so the handler is marked idle after either outcome.
 */
package com.google.sdk_bmik;

public final class AdLoadDelegatingListener implements AdLoadListener {
    public final AdLoadListener delegate;
    public final BannerGamAds handler;

    public AdLoadDelegatingListener(AdLoadListener adLoadListener, BannerGamAds bannerGamAds) {
        this.delegate = adLoadListener;
        this.handler = bannerGamAds;
    }

    @Override
    public void onAdFailedToLoad(boolean param) {
        AdLoadListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdFailedToLoad(false);
        }
        // Runs even when the delegate is null, so a failed load always ends the handler's loading
        // state.
        handler.setLoading(false);
    }

    @Override
    public void onAdLoaded(boolean param) {
        AdLoadListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdLoaded(param);
        }
        handler.setLoading(false);
    }
}

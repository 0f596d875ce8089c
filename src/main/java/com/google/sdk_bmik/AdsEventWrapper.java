package com.google.sdk_bmik;

import listener.AdsLoadCallback;

/**
 * Event listener of a standard native show: forwards every event to the tracker and also reports
 * clicks to the caller's load callback (the same roles as {@link ClickTrackingAdListener}).
 */
public final class AdsEventWrapper extends AdsEventListener {
    public final AbstractAdsListener tracker;
    public final AdsLoadCallback callback;

    public AdsEventWrapper(AbstractAdsListener tracker, AdsLoadCallback callback) {
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public void onAdClosed(boolean showNext) {
        tracker.onAdClosed(showNext);
    }

    @Override
    public void onAdClicked(boolean isFromMultipleAd) {
        tracker.onAdClicked(isFromMultipleAd);
        if (callback != null) {
            callback.onAdClick();
        }
    }

    @Override
    public void onAdDismissed() {
        tracker.onAdDismissed();
    }

    @Override
    public void onAdImpression(boolean isFromMultipleAd) {
        tracker.onAdImpression(isFromMultipleAd);
    }
}

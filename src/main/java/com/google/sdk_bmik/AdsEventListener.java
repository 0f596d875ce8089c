package com.google.sdk_bmik;

/**
 * Receives the events of an ad that is on screen (shown, show failed, impression, click, open,
 * close, dismiss) and the loading/showing state of a custom layout. Every method does nothing
 * unless a subclass overrides it. The short-named methods near the end are the same events under
 * the names that the network listeners call; each passes the event on to the main method.
 */
public abstract class AdsEventListener {

    public void onShowed(boolean isFromMultipleAd) {
    }

    public void onShowFailed(boolean isFromMultipleAd) {
    }

    public void onAdShowed(boolean isFromMultipleAd) {
        onShowed(isFromMultipleAd);
    }

    public void onAdImpression(boolean isFromMultipleAd) {
    }

    public void onAdClicked(boolean isFromMultipleAd) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed(boolean isFromMultipleAd) {
    }

    public void onAdDismissed() {
    }

    public void release() {
    }

    public void setAdsShowing(boolean showing) {
    }

    public void setAdsLoading(boolean loading) {
    }

    public void setAdsClosed(boolean closed) {
    }

    /**
     * Tells a listener, when there is one, that its ad is now on screen.
     */
    public static void notifyShowed(AdsEventListener listener) {
        if (listener != null) {
            listener.onAdShowed(false);
        }
    }

    public final void onClicked(boolean flag) {
        onAdClicked(flag);
    }

    public final void onClick(boolean flag) {
        onAdClicked(flag);
    }

    public final void onAdClick(boolean flag) {
        onAdClicked(flag);
    }

    public final void onAdsClicked(boolean flag) {
        onAdClicked(flag);
    }

    public final void onImpression(boolean flag) {
        onAdImpression(flag);
    }

    public final void onImpressed(boolean flag) {
        onAdImpression(flag);
    }

    public final void onAdsImpression(boolean flag) {
        onAdImpression(flag);
    }

    public final void onClosed(boolean flag) {
        onAdClosed(flag);
    }

    public final void onClose(boolean flag) {
        onAdClosed(flag);
    }

    public final void onAdClose(boolean flag) {
        onAdClosed(flag);
    }

    public final void onAdHidden(boolean flag) {
        onAdClosed(flag);
    }

    public final void onAdsDismiss(boolean flag) {
        onAdClosed(flag);
    }

    public final void onAdsClosedOrOpened(boolean flag) {
        onAdClosed(flag);
    }

    public final void onVisibilityChanged(boolean flag) {
        onAdClosed(flag);
    }

    public final void onOpened() {
        onAdOpened();
    }

    public final void onAdOpen() {
        onAdOpened();
    }

    public final void onAdsOpened() {
        onAdOpened();
    }
}

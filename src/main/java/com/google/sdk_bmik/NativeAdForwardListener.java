/*
 * Logs each native ad load outcome together with its ad unit id, then passes it to the
 * ViewHidingAdListener2 with the forced flag unchanged. With a null listener, only the log line is
 * written.
 */
package com.google.sdk_bmik;

public final class NativeAdForwardListener implements AdLoadListener {
    public final String adUnitId;
    public final ViewHidingAdListener2 listener;

    public NativeAdForwardListener(String adUnitId, ViewHidingAdListener2 listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(boolean forced) {
        // Logging comes first, so the outcome is logged even when no listener is attached.
        logging.DebugLog.log("NativeAdsController_ rLod showNativeAdmobCustom ga s:", this.adUnitId, ", onAdFailedToLoad");


        ViewHidingAdListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdFailedToLoad(forced);
        }

    }

    @Override
    public final void onAdLoaded(boolean forced) {
        logging.DebugLog.log("NativeAdsController_ rLod showNativeAdmobCustom ga s:", this.adUnitId, ", onAdLoaded");


        ViewHidingAdListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded(forced);
        }

    }

}

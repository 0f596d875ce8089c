package com.google.sdk_bmik;

/**
 * Reports the outcome of a floor or mediation load to its listener with the flag false, under
 * the names the load callbacks use.
 */
public final class AdsCallbackHelper {
    private AdsCallbackHelper() {
    }

    public static void notifyLoaded(AdLoadListener listener) {
        listener.onAdLoaded(false);
    }

    public static void notifyAdLoaded(AdLoadListener listener) {
        notifyLoaded(listener);
    }

    public static void onSuccess(AdLoadListener listener) {
        notifyLoaded(listener);
    }

    public static void onLoaded(AdLoadListener listener) {
        notifyLoaded(listener);
    }

    /** Completes a load tracker: the floor it waited for has loaded. */
    public static void complete(AdLoadListener listener) {
        notifyLoaded(listener);
    }

    public static void notifyFailed(AdLoadListener listener) {
        listener.onAdFailedToLoad(false);
    }

    public static void notifyLoadFailed(AdLoadListener listener) {
        notifyFailed(listener);
    }

    public static void onFailure(AdLoadListener listener) {
        notifyFailed(listener);
    }
}

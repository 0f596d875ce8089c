// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here: called members only.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/** Shared plumbing of the stand-in (not SDK API): main-thread callbacks, the empty-unit error, a full-screen show. */
public final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** A unit id that is null or empty can't be served. */
    public static boolean canServe(String adUnitId) {
        return adUnitId != null && !adUnitId.trim().isEmpty();
    }

    public static LoadAdError emptyUnitError() {
        return new LoadAdError(1, "Invalid request: the ad unit id is empty.", "com.google.android.gms.ads");
    }

    /** A full-screen ad's load: the ad for a unit id, else the load failure, on the main thread. */
    public static <AdT> void load(String adUnitId, AdLoadCallback<AdT> callback, Supplier<AdT> ad) {
        post(() -> {
            if (canServe(adUnitId)) {
                callback.onAdLoaded(ad.get());
            } else {
                callback.onAdFailedToLoad(emptyUnitError());
            }
        });
    }

    /** A full-screen ad reports shown, then dismissed. */
    public static void show(FullScreenContentCallback callback, Runnable beforeDismiss) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (beforeDismiss != null) {
                beforeDismiss.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}

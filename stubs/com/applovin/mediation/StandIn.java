// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), not served here: called members only.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

/** Shared plumbing of the stand-in (not SDK API): main-thread callbacks, the served ad, the empty-unit error. */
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

    /** A placeholder ad: no network served it and it earned nothing. */
    public static MaxAd ad(String adUnitId, MaxAdFormat format) {
        return new MaxAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public MaxAdFormat getFormat() {
                return format;
            }

            @Override
            public String getNetworkName() {
                return null;
            }

            @Override
            public String getPlacement() {
                return null;
            }

            @Override
            public double getRevenue() {
                return 0.0;
            }
        };
    }

    public static MaxError emptyUnitError() {
        return new MaxError() {
            @Override
            public int getCode() {
                return -1;
            }

            @Override
            public String getMessage() {
                return "The ad unit id is empty.";
            }
        };
    }

    /** Loads into the listener: an ad for a unit id, else the load failure. */
    public static void load(String adUnitId, MaxAdFormat format, MaxAdListener listener, Runnable onLoaded) {
        post(() -> {
            if (!canServe(adUnitId)) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, emptyUnitError());
                }
                return;
            }
            if (onLoaded != null) {
                onLoaded.run();
            }
            if (listener != null) {
                listener.onAdLoaded(ad(adUnitId, format));
            }
        });
    }
}

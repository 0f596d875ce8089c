/*
 * Wraps one interstitial callback dispatch as a Runnable so it can be handed to another thread and
 * run later. run reads the stored code, callback and ad, then calls the callback exactly once with
 * an event built around the ad plus an error object carrying a fixed integer code.
 */
package ads.core;

import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.AdCallback;
import kotlin.jvm.internal.Intrinsics;
import com.chartboost.sdk.events.ShowEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.CacheError;

public final class AdEventTask implements Runnable {
    /**
     * Chooses the event in run: 0 and 1 each send a show result with a different error code, and
     * every other value, such as 2 or -1, sends a load result instead.
     */
    public final int type;
    public final InterstitialCallback callback;
    public final Interstitial ad;

    public AdEventTask(InterstitialCallback adCallback, Interstitial chartboostInterstitial, int i) {
        this.type = i;
        this.callback = adCallback;
        this.ad = chartboostInterstitial;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Interstitial chartboostInterstitial = this.ad;
        AdCallback adEventCallback = this.callback;
        // type selects which callback event is dispatched
        switch (i) {
            case 0:
                // Null checks happen only when the task runs, not at construction, so a null
                // callback or ad throws inside run, naming the parameter.
                Intrinsics.checkNotNullParameter(adEventCallback, "$callback");
                Intrinsics.checkNotNullParameter(chartboostInterstitial, "$ad");
                adEventCallback.onAdShown(new ShowEvent(chartboostInterstitial), new ShowError(2));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(adEventCallback, "$callback");
                Intrinsics.checkNotNullParameter(chartboostInterstitial, "$ad");
                adEventCallback.onAdShown(new ShowEvent(chartboostInterstitial), new ShowError(6));
                return;
            default:
                Intrinsics.checkNotNullParameter(adEventCallback, "$callback");
                Intrinsics.checkNotNullParameter(chartboostInterstitial, "$ad");
                adEventCallback.onAdLoaded(new CacheEvent(chartboostInterstitial), new CacheError(5));
                return;
        }
    }
}

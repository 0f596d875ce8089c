/*
 * Runnable that delivers one fixed result to a banner callback for a given banner, chosen by
 * callbackType. Cases 0 and 1 report a load with cache error codes 5 and 8. Cases 2 and 3 report a
 * show with show error codes 2 and 7. Any other value reports a show with error code 6.
 */
package ads.core;

import com.google.ads.mediation.chartboost.ChartboostBannerAd;
import com.chartboost.sdk.ads.Banner;
import kotlin.jvm.internal.Intrinsics;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

public final class ChartboostCallbackTask implements Runnable {
    public ChartboostCallbackTask(ChartboostBannerAd banner, Banner adUnitWrapper, int callbackType) {
        this.callbackType = callbackType;
        this.banner = banner;
        this.adUnitWrapper = adUnitWrapper;
    }

    public final int callbackType;
    public final ChartboostBannerAd banner;
    public final Banner adUnitWrapper;

    @Override
    public final void run() {
        // Each branch first null-checks both fields, so a null callback or banner throws
        // NullPointerException before any callback is made.
        switch (callbackType) {
            case 0: {
                ChartboostBannerAd callback = banner;
                Banner ad = adUnitWrapper;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(ad, "$ad");
                // Load outcomes go through onAdLoaded with a CacheEvent that wraps the banner and
                // a CacheError carrying the branch's code.
                callback.onAdLoaded(new CacheEvent(ad), new CacheError(5));
                return;
            }

            case 1: {
                ChartboostBannerAd callback2 = banner;
                Banner ad2 = adUnitWrapper;
                Intrinsics.checkNotNullParameter(callback2, "$callback");
                Intrinsics.checkNotNullParameter(ad2, "$ad");
                callback2.onAdLoaded(new CacheEvent(ad2), new CacheError(8));
                return;
            }

            case 2: {
                ChartboostBannerAd callback3 = banner;
                Banner ad3 = adUnitWrapper;
                Intrinsics.checkNotNullParameter(callback3, "$callback");
                Intrinsics.checkNotNullParameter(ad3, "$ad");
                // Show outcomes use onAdShown with a ShowEvent for the banner and the branch's
                // ShowError code.
                callback3.onAdShown(new ShowEvent(ad3), new ShowError(2));
                return;
            }

            case 3: {
                ChartboostBannerAd callback4 = banner;
                Banner ad4 = adUnitWrapper;
                Intrinsics.checkNotNullParameter(callback4, "$callback");
                Intrinsics.checkNotNullParameter(ad4, "$ad");
                callback4.onAdShown(new ShowEvent(ad4), new ShowError(7));
                return;
            }

            // Every callbackType outside 0 to 3, including negative values, takes this show branch
            // with code 6.
            default: {
                ChartboostBannerAd callback5 = banner;
                Banner ad5 = adUnitWrapper;
                Intrinsics.checkNotNullParameter(callback5, "$callback");
                Intrinsics.checkNotNullParameter(ad5, "$ad");
                callback5.onAdShown(new ShowEvent(ad5), new ShowError(6));
                return;
            }
        }
    }
}

package ads.core;

import com.google.ads.mediation.chartboost.ChartboostBannerAd;

/**
 * Calls one of five callbacks on banner, chosen by callbackType. Types 0 and 1 call onAdLoaded; 2,
 * 3 and any other value call onAdShown. The branches differ only in the integer passed along.
 */
public final class ChartboostCallbackTask implements Runnable {
    public ChartboostCallbackTask(ChartboostBannerAd banner, u1.b_2 adUnitWrapper, int callbackType) {
        this.callbackType = callbackType;
        this.banner = banner;
        this.adUnitWrapper = adUnitWrapper;
    }

    public final int callbackType;
    public final ChartboostBannerAd banner;
    public final u1.b_2 adUnitWrapper;

    @Override
    public final void run() {
        switch (callbackType) {
            case 0: {
                ChartboostBannerAd callback = banner;
                u1.b_2 ad = adUnitWrapper;
                r5.a_2.j(callback, "$callback");
                r5.a_2.j(ad, "$ad");
                callback.onAdLoaded(new w1.b_2(ad), new w1.a_2(5));
                return;
            }

            case 1: {
                ChartboostBannerAd callback2 = banner;
                u1.b_2 ad2 = adUnitWrapper;
                r5.a_2.j(callback2, "$callback");
                r5.a_2.j(ad2, "$ad");
                callback2.onAdLoaded(new w1.b_2(ad2), new w1.a_2(8));
                return;
            }

            case 2: {
                ChartboostBannerAd callback3 = banner;
                u1.b_2 ad3 = adUnitWrapper;
                r5.a_2.j(callback3, "$callback");
                r5.a_2.j(ad3, "$ad");
                callback3.onAdShown(new w1.i_2(ad3), new w1.h_2(2));
                return;
            }

            case 3: {
                ChartboostBannerAd callback4 = banner;
                u1.b_2 ad4 = adUnitWrapper;
                r5.a_2.j(callback4, "$callback");
                r5.a_2.j(ad4, "$ad");
                callback4.onAdShown(new w1.i_2(ad4), new w1.h_2(7));
                return;
            }

            // Any callbackType outside 0 to 3 lands here, so an unexpected value still fires
            // onAdShown.
            default: {
                ChartboostBannerAd callback5 = banner;
                u1.b_2 ad5 = adUnitWrapper;
                r5.a_2.j(callback5, "$callback");
                r5.a_2.j(ad5, "$ad");
                callback5.onAdShown(new w1.i_2(ad5), new w1.h_2(6));
                return;
            }
        }
    }
}

package androidx.constraintlayout.core.state;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.sdk_bmik.AppOpenMaxAds;

/**
 * Revenue listener of a MAX ad, by kind: 1 reports a MAX app-open ad's revenue under its ads id
 * ({@link AppOpenMaxAds#trackRevenue}).
 */
public final class a_2 implements MaxAdRevenueListener {
    public final String adsId;
    public final int kind;

    public a_2(String adsId, int kind) {
        this.adsId = adsId;
        this.kind = kind;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AppOpenMaxAds.trackRevenue(this.adsId, ad);
    }
}

// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), not served here: called members only.
package com.applovin.mediation;

/** Never called by the stand-in: its ads earn nothing. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}

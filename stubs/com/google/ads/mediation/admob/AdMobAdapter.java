// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here: called members only.
package com.google.ads.mediation.admob;

/** Named only as the key of a request's network extras. */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}

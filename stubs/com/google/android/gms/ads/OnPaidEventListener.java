// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here: called members only.
package com.google.android.gms.ads;

/** Never called by the stand-in: its ads earn nothing. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}

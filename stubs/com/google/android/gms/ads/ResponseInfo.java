// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here: called members only.
package com.google.android.gms.ads;

/** No mediation network serves the stand-in's ads, so there is no adapter class name. */
public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}

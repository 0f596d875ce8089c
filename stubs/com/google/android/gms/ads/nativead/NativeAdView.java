// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here: called members only.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    /** Registers the ad shown in this view; the stand-in's ads have no clicks or impressions to track. */
    public void setNativeAd(NativeAd nativeAd) {
    }

    public void destroy() {
        removeAllViews();
    }
}

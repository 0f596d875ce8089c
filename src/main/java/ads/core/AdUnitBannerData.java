/*
 * Immutable value holding a banner container view and its width and height, with value-based
 * equality, hashing and text form.
 */
package ads.core;

import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public final class AdUnitBannerData {
    public final ViewGroup bannerView;
    public final int bannerHeight;
    public final int bannerWidth;

    /**
     * The second argument is the width and the third is the height, matching the field assignments
     * below.
     */
    public AdUnitBannerData(ViewGroup viewGroup, int i8, int i9) {
        this.bannerView = viewGroup;
        this.bannerWidth = i8;
        this.bannerHeight = i9;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdUnitBannerData)) {
            return false;
        }
        AdUnitBannerData adUnitBannerData = (AdUnitBannerData) obj;
        // Views are compared through their own equals, and sizes by exact integer match.
        if (!Intrinsics.areEqual(this.bannerView, adUnitBannerData.bannerView) || this.bannerWidth != adUnitBannerData.bannerWidth || this.bannerHeight != adUnitBannerData.bannerHeight) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined with multiplier 31, so a view hash of 1, width 2 and height 3 gives
        // (1*31+2)*31+3 = 1026.
        return (this.bannerView.hashCode() * 31 + this.bannerWidth) * 31 + this.bannerHeight;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdUnitBannerData(bannerView=");
        sb.append(this.bannerView);
        sb.append(", bannerWidth=");
        sb.append(this.bannerWidth);
        sb.append(", bannerHeight=");
        return sb.append(this.bannerHeight).append(')').toString();
    }
}

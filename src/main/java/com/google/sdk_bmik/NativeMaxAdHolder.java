/*
 * Immutable pair of an AppLovin MAX native ad loader and one loaded MaxAd, compared by value. Both
 * parts are checked as non-null in the constructor, which lets hashCode call them without null
 * checks. Two holders are equal only when both the loader and the ad are equal.
 */
package com.google.sdk_bmik;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import kotlin.jvm.internal.Intrinsics;

public final class NativeMaxAdHolder {
    public final MaxAd adData;
    public final MaxNativeAdLoader loader;

    public NativeMaxAdHolder(MaxNativeAdLoader loader, MaxAd adData) {
        Intrinsics.checkNotNullParameter(loader, "loader");
        Intrinsics.checkNotNullParameter(adData, "adData");
        this.loader = loader;
        this.adData = adData;
    }

    public final MaxAd getAdData() {
        return this.adData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeMaxAdHolder)) {
            return false;
        }
        NativeMaxAdHolder nativeMaxAdHolder = (NativeMaxAdHolder) obj;
        if (!Intrinsics.areEqual(this.loader, nativeMaxAdHolder.loader)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adData, nativeMaxAdHolder.adData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the loader hash times 31 plus the ad hash; for example, hashes 2 and 5 give
        // 67. It matches equals, since it uses the same two fields.
        return this.adData.hashCode() + (this.loader.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IkObjectNativeMax(loader=" + this.loader + ", adData=" + this.adData + ")";
    }
}

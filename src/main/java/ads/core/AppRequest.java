/*
 * Holds one ad request: a fixed id and location, a bid response that can be replaced, and banner
 * data, an ad unit and two tracking flags that start null or false and are set later. Equality,
 * hashing and the text form cover all seven fields, so two requests match only when every field
 * matches.
 */
package ads.core;

import kotlin.jvm.internal.Intrinsics;

public final class AppRequest {
    public final int id;
    public final String location;
    public String bidResponse;
    public AdUnitBannerData bannerData;
    public AdUnitConfig adUnit;
    public boolean isTrackedCache;
    public boolean isTrackedShow;

    public AppRequest(int id, String location, String bidResponse) {
        this.id = id;
        this.location = location;
        this.bidResponse = bidResponse;
        this.bannerData = null;
        this.adUnit = null;
        this.isTrackedCache = false;
        this.isTrackedShow = false;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in declaration order, and the nullable ones use a null-aware check,
        // so two null bid responses count as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppRequest)) {
            return false;
        }
        AppRequest other = (AppRequest) obj;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, other.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bidResponse, other.bidResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerData, other.bannerData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adUnit, other.adUnit)) {
            return false;
        }
        if (this.isTrackedCache != other.isTrackedCache) {
            return false;
        }
        return this.isTrackedShow == other.isTrackedShow;
    }

    @Override
    public final int hashCode() {
        // The hash uses the usual multiply-by-31 scheme over the same fields that equals compares,
        // so equal requests hash alike. Location is used without a null check, so a null location
        // throws NullPointerException here. Because mutable fields are included, changing one
        // while the request is a hash key changes its hash.
        int result = this.id * 31;
        int hash = (result + this.location.hashCode()) * 31;
        String bidResponse = this.bidResponse;
        int c = (hash + (bidResponse == null ? 0 : bidResponse.hashCode())) * 31;
        AdUnitBannerData bannerData = this.bannerData;
        int e = (c + (bannerData == null ? 0 : bannerData.hashCode())) * 31;
        AdUnitConfig adUnit = this.adUnit;
        int hashCode = (e + (adUnit == null ? 0 : adUnit.hashCode())) * 31;
        int booleanInt = this.isTrackedCache ? 1 : 0;
        // Each flag adds 1 when true and 0 when false. For example, isTrackedCache true and
        // isTrackedShow false gives (hashCode + 1) * 31 + 0.
        int a = (hashCode + (booleanInt != 0 ? 1 : booleanInt)) * 31;
        int booleanInt2 = this.isTrackedShow ? 1 : 0;
        return a + (booleanInt2 == 0 ? booleanInt2 : 1);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AppRequest(id=");
        builder.append(this.id);
        builder.append(", location=");
        builder.append(this.location);
        builder.append(", bidResponse=");
        builder.append(this.bidResponse);
        builder.append(", bannerData=");
        builder.append(this.bannerData);
        builder.append(", adUnit=");
        builder.append(this.adUnit);
        builder.append(", isTrackedCache=");
        builder.append(this.isTrackedCache);
        builder.append(", isTrackedShow=");
        builder.append(this.isTrackedShow);
        builder.append(')');
        return builder.toString();
    }

}

package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import kotlin.text.StringsKt;

/**
 * Resolves the ad unit ID that should be used for a given ad type
 */
public abstract class AdUnitIdResolver {

    /**
     * Resolve the trimmed ad unit ID for the specified ad type
     */
    public static String resolveAdUnitId(AdsName adsName, AdsFloorDetail adsFloorDetail) {
        // The floor detail is looked up by the ad name's string value, not by the enum itself.
        return StringsKt.trim(
            adsFloorDetail.adUnitId(adsName.getValue())
        ).toString();
    }

    /** The same id, under the names the other load callbacks use. */
    public static String adUnitId(AdsName adsName, AdsFloorDetail adsFloorDetail) {
        return resolveAdUnitId(adsName, adsFloorDetail);
    }

    public static String getAdUnitId(AdsName adsName, AdsFloorDetail adsDetail) {
        return resolveAdUnitId(adsName, adsDetail);
    }

    public static String keyOf(AdsName adsName, AdsFloorDetail adsDetail) {
        return resolveAdUnitId(adsName, adsDetail);
    }

    public static String buildId(AdsName adsName, AdsFloorDetail adsFloorDetail) {
        return resolveAdUnitId(adsName, adsFloorDetail);
    }

    public static String adUnitIdOf(AdsName adsName, AdsFloorDetail adsFloorDetail) {
        return resolveAdUnitId(adsName, adsFloorDetail);
    }
}

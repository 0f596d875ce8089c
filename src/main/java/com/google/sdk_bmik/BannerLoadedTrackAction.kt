/*
 * Runs when a collapsible banner load succeeds: it tells the callback the ad loaded, passing
 * false, then logs an analytics load event with the elapsed time since startTime, the ad unit and
 * fixed format, script and network names.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads2.AppContextProvider

internal class BannerLoadedTrackAction(
    callback: AdManagerBannerCallback,
    private val startTime: Long,
    private val adsDetail: AdsDetail
) : Function0<Unit> {
    /**
     * The argument is stored as its AdLoadListener supertype, since only onAdLoaded is called on
     * it.
     */
    private val callback: AdLoadListener = callback

    override fun invoke() {
        callback.onAdLoaded(false)
        AnalyticsUtils.trackEventAds(
            AppContextProvider.appContext.context(), TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.elapsedSince(startTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair(
                "adUnitId",
                adsDetail.adUnitId(AdsName.AD_MANAGER.value)
            ),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_COLLAPSIBLE.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
    }
}

/*
 * Runs after an AppLovin MAX banner loads. It marks the record loaded, adds it to the repository's
 * list once, and notifies the optional listener. It then sends a tracking event describing the
 * load.
 */
package com.google.sdk_bmik

import com.applovin.mediation.ads.MaxAdView
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads2.AppContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class MaxBannerLoadAction(
    private val dto: BaseLoadedAdsDto<*>,
    private val callback: MaxBannerLoadListener?,
    private val loadTime: Long,
    private val adsDetail: AdsDetail,
    private val loadedList: LoadedAdsRepository,
    private val bannerView: MaxAdView
): Function0<Unit> {
    override fun invoke() {
        // Set before the list check, so the record counts as loaded whether or not it was already
        // stored.
        dto.isLoaded = true
        // Exceptions from the repository or banner view are swallowed, so the listener is still
        // notified and the event still sent.
        runCatching {
            // Auto refresh stops only when the record is first added; a repeat for a record
            // already in the list leaves the list and refresh unchanged.
            if (!loadedList.loadedAdsList().contains(dto)) {
                bannerView.stopAutoRefresh()
                loadedList.loadedAdsList().add(dto)
            }
        }
        callback?.onAdLoaded(false)
        // Priority is fixed at "0" here, unlike the AdMob banner path, which uses the floor's
        // priority; the script name marks the normal MAX banner path.
        val params = arrayOf(
            Pair("time", IkmSdkUtils.elapsedTimeSince(loadTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adsDetail.adUnitId(AdsName.AD_MAX.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_MAX_NORMAL.value),
            Pair("adName", AdsName.AD_MAX.value),
        )
        val context = AppContextProvider.instance.currentContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val trackedParams = ArrayList<Any?>()
        // Sends the ad log event in the background.
        TrackingScope.scope.launch(
            Dispatchers.Default,
            block = LogTrackEventTask(params, context, eventName, trackedParams, null)
                    as suspend CoroutineScope.() -> Unit
        )
    }
}

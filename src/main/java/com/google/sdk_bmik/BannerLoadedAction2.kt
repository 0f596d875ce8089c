/*
 * Handles a successful collapsible AdMob banner load by telling the listener at once and then
 * launching a LOADED tracking event on Dispatchers.Default. Unlike the floor and Ad Manager
 * actions, it stores no ad and touches no shared state, so invoking it twice reports and tracks
 * twice.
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
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BannerLoadedAction2(
    private val callback: AdLoadListener,
    private val startTime: Long,
    private val detail: AdsDetail,
) : Function0<Unit> {
    override fun invoke() {
        callback.onAdLoaded(false)
        // Priority is fixed at 0 and the unit id is detail's AdMob id; the time field comes from
        // IkmSdkUtils.timeSince applied to startTime.
        scope2Threads.launch(
            Dispatchers.Default, CoroutineStart.DEFAULT, CustomizeTrackingTask(
                arrayOf(
                    Pair(
                        "time",
                        IkmSdkUtils.timeSince(startTime).toString()
                    ),
                    Pair("priority", "0"),
                    Pair("adStatus", StatusAdsResult.LOADED.value),
                    Pair("adUnitId", detail.adUnitId(AdsName.AD_MOB.value)),
                    Pair("adFormat", AdsType.BANNER_AD.value),
                    Pair(
                        "scriptName",
                        AdsScriptName.BANNER_ADMOB_COLLAPSIBLE.value
                    ),
                    Pair("adName", AdsName.AD_MOB.value)
                ), AppContextProvider.getContext(), TrackingEventName.AD_LOG_TRACK.value,
                ArrayList(),
                null
            )
        )
    }
}

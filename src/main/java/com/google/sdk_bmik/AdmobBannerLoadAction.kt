/*
 * Runs after an AdMob banner finishes loading. It wraps the AdView in a loaded-ad record, stores
 * that record in the BannerLoader and in the shared holder, and reports success to the listener.
 * It then sends a tracking event with the load timing and floor details. invoke only delegates to
 * onBannerLoaded, so the same work runs whether the action is used as a function value or called
 * directly.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdView
import ads2.AppContextProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.DebugLog

class AdmobBannerLoadAction(
    private val loader: BannerLoader,
    private val floorDetail: AdsFloorDetail,
    private val adView: AdView,
    private val callback: MobBannerLoadListener,
    private val loadTime: Long,
    private val resultHolder: Ref.ObjectRef<Any?>
): Function0<Unit> {
    override fun invoke() {
        onBannerLoaded()
    }

    fun onBannerLoaded() {
        AppLogger.log("BaseBannerAds BannerAdsMob : ${StatusAdsResult.LOADED}")
        // The one record goes both to the loader and into resultHolder, so whoever created this
        // action can read the loaded ad once the callback has run.
        loader.storeLoadedAd(
            BaseLoadedAdsDto(
                AdUnitIdResolver.resolveAdUnitId(AdsName.AD_MOB, floorDetail),
                true,
                adView,
                floorDetail.priority
            ).also {
                resultHolder.element = it
            }
        )
        DebugLog.logInfo(
            "BaseBannerAds BannerAdsMob loadAdsCollapseNext onAdLoaded priority=",
            floorDetail.priority,
        )
        // Success reaches the listener before the tracking parameters are built, so the listener
        // does not wait on logging work.
        AdsCallbackHelper.onSuccess(callback)
        // The time entry is the elapsed time since loadTime as computed by IkmSdkUtils, priority
        // comes from the floor, and the script name marks this as the AdMob floor banner path.
        val params = arrayOf(
            Pair("time", IkmSdkUtils.elapsedTimeSince(loadTime).toString()),
            Pair("priority", floorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", floorDetail.adUnitId(AdsName.AD_MOB.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_FLOOR2.value),
            Pair("adName", AdsName.AD_MOB.value),
        )
        val context = AppContextProvider.instance.currentContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        // This list starts empty and is handed to LogTrackEventTask together with the params array
        // and event name.
        val trackedParams = ArrayList<Any?>()
        // Sends the ad log event in the background.
        TrackingScope.scope.launch(
            Dispatchers.Default,
            block = LogTrackEventTask(params, context, eventName, trackedParams, null)
                    as suspend CoroutineScope.() -> Unit
        )
    }
}

/*
 * Runs when one AdMob banner floor finishes loading during a parallel multi-floor load. It stores
 * the ad in adRef and bannerStore, bumps the shared loadCounter, and decides whether the listener
 * can be told the banner is ready: either every floor has reported, or an entry earlier in
 * bannerStore's list is already loaded. Each floor gets its own instance, but all share
 * loadCounter and bannerStore, so the count reaches floorCount only after every floor's action has
 * run.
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
import logging.DebugLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.sdk_bmik.AdUnitIdResolver.resolveAdUnitId

class BannerFloorLoadAction(
    private val bannerStore: BannerLoader,
    private val floorDetail: AdsFloorDetail,
    private val adView: AdView,
    private val loadCounter: Ref.IntRef,
    private val floorCount: Int,
    private val callback: AdLoadListener?,
    private val startTime: Long,
    private val adRef: Ref.ObjectRef<Any?>,
) : Function0<Unit> {

    fun notifyLoaded() {
        val resolvedUnitId = resolveAdUnitId(AdsName.AD_MOB, floorDetail)
        // The DTO records this floor's priority, which is also logged and sent in tracking.
        adRef.element = BaseLoadedAdsDto(
            resolvedUnitId,
            true,
            adView,
            floorDetail.priority,
        )
        bannerStore.addLoadedAd(adRef.element as BaseLoadedAdsDto<*>)
        DebugLog.logWithInt(
            "BaseBannerAds BannerAdsMob fetAdsCollapseParallel onAdLoaded add ads priority=",
            floorDetail.priority
        )

        // Example: with floorCount 3, the third action to run sees the count reach 3, ends loading
        // and reports success; the first two can only report through the early branch.
        loadCounter.element++
        if (loadCounter.element == floorCount) {
            bannerStore.setLoading(false)
            callback?.let { AdsCallbackHelper.notifyAdLoaded(it) }
        } else {
            // Report early when any ad listed before this floor has already loaded.
            val index = bannerStore.getAdsList().indexOfFirst {
                (it as BaseLoadedAdsDto<*>).adId == floorDetail.adUnitId(AdsName.AD_MOB.value)
            }
            var anyLoaded = false
            // Only entries before this floor's position are checked: if the floor sits at index 2
            // and entry 0 is loaded, loading ends early; if its unit id is not in the list, index
            // is -1 and the loop is skipped.
            for (it in 0 until index) {
                val dto = bannerStore.getAdsList().getOrNull(it) as BaseLoadedAdsDto<*>?
                if (dto != null && dto.isLoaded) {
                    anyLoaded = true
                    break
                }
            }
            if (anyLoaded) {
                bannerStore.setLoading(false)
                callback?.let { AdsCallbackHelper.notifyAdLoaded(it) }
            }
        }

        // Tracking runs on Dispatchers.Default and uses the FLOOR1 script name whichever floor
        // this is.
        scope2Threads.launch(
            Dispatchers.Default,
            CoroutineStart.DEFAULT,
            CustomizeTrackingTask(
                arrayOf(
                    Pair("time", IkmSdkUtils.timeSince(startTime).toString()),
                    Pair("priority", floorDetail.priority.toString()),
                    Pair("adStatus", StatusAdsResult.LOADED.value),
                    Pair("adUnitId", floorDetail.adUnitId(AdsName.AD_MOB.value)),
                    Pair("adFormat", AdsType.BANNER_AD.value),
                    Pair("scriptName", AdsScriptName.BANNER_ADMOB_FLOOR1.value),
                    Pair("adName", AdsName.AD_MOB.value)
                ), AppContextProvider.getContext(), TrackingEventName.AD_LOG_TRACK.value, ArrayList(), null
            ),
        )
    }

    override fun invoke() = notifyLoaded()
}

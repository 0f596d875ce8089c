/*
 * Handles one AdMob banner floor that has finished loading during a parallel fetch. It records the
 * view as a loaded entry carrying the floor's priority and counts the finish in the shared attempt
 * counter. Loading ends when the count reaches maxAttempts, or earlier when an ad ahead of this
 * floor's ad in the manager's list is already loaded. A tracking event is then sent on a
 * background scope.
 */
package com.google.sdk_bmik

import android.content.Context
import ads2.AppContextProvider
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.DebugLog

class AdMobBannerFloorLoadTask(
    private val bannerManager: BannerLoader,
    private val floorDetail: AdsFloorDetail,
    private val adView: AdView,
    private val attemptCounter: Ref.IntRef,
    private val maxAttempts: Int,
    private val loadCallback: AdLoadListener?,
    private val startTime: Long,
    private val resultHolder: Ref.ObjectRef<Any?>,
) : () -> Unit {

    override fun invoke() {
        reportLoaded()
    }

    fun reportLoaded() {
        bannerManager.addLoadedAd(
            BaseLoadedAdsDto(
                AdUnitIdResolver.resolveAdUnitId(
                    AdsName.AD_MOB,
                    floorDetail
                ),
                true,
                adView,
                floorDetail.priority
            ).also { resultHolder.element = it }
        )
        DebugLog.logValue("BaseBannerAds BannerAdsMob fetAdsParallel onAdLoaded add ads priority=", floorDetail.priority)
        // The counter is a shared Ref, so finishes from every task holding it add up; with
        // maxAttempts 3, whichever finish is third ends loading.
        attemptCounter.element++
        if (attemptCounter.element == maxAttempts) {
            bannerManager.setLoadingState(false)
            loadCallback?.let { AdsCallbackHelper.notifyLoaded(it) }
        } else {
            // Stop once an ad placed before this floor's ad has already loaded
            if (bannerManager.adsList().let { list ->
                    list.indices.any {
                        // Example: with the list [A loaded, B] and this floor's unit id matching
                        // B, indexOfFirst gives 1, which is greater than 0, so loading stops. If
                        // no entry carries this floor's id, indexOfFirst is -1 and this check
                        // never stops loading.
                        bannerManager.adsList().getOrNull(it)?.isLoaded == true && list.indexOfFirst { item -> item.adId == floorDetail.adUnitId(
                            AdsName.AD_MOB.value
                        ) } > it
                    }
                }) {
                bannerManager.setLoadingState(false)
                loadCallback?.let { AdsCallbackHelper.notifyLoaded(it) }
            }
        }
        // The event logs the floor's priority and AdMob unit id under the first-floor banner
        // script name.
        val param = arrayOf(
            "time" to IkmSdkUtils.elapsedTime(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to floorDetail.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_FLOOR1.value,
            "adName" to AdsName.AD_MOB.value,
        )
        val context: Context = AppContextProvider.instance.getContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        AppScopes.trackingScope.launch(Dispatchers.Default) {
            sendTrackingEvent(param, context, eventName, list)
        }
    }
}

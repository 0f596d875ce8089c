/*
 * Handles the result of one AdMob app-open ad request that runs in parallel with others, all of
 * which share a callback counter, a list of per-priority load items and a finished flag. On
 * success it reports paid revenue, adds the ad to the handler's pending list and marks its item as
 * loaded and successful. On failure it only marks the item as loaded. Either callback then ends
 * the round once every expected callback has arrived or the highest-priority item has succeeded,
 * and otherwise asks AdMobAdsHandler.loadNextParallel to continue. Both callbacks end by logging
 * the outcome.
 */
package com.google.sdk_bmik

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.jvm.internal.Ref
import logging.DebugLog
import app.ads.events.AbstractEventEncoder

/**
 * callCounter, loadedItems and finishedFlag are shared by every loader in one parallel round, so a
 * change made here is seen by the others; expectedCount is the number of callbacks that round
 * waits for.
 */
class AdmobOpenAdLoader(
    private val callCounter: Ref.IntRef,
    private val loadedItems: ArrayList<OpenAdsCheckLoadedItem>,
    private val expectedCount: Int,
    private val adsCache: AdMobAdsHandler,
    private val finishedFlag: Ref.BooleanRef,
    private val onResult: (String) -> Unit,
    private val loadListener: AdInstance?,
    private val itemDetails: OpenAdsItemDetails,
    private val sourceTag: String,
    private val adName: String,
    private val loadIndex: Long,
    private val scriptName: AdsScriptName,
    private val startMillis: Long,
    private val higherPriority: Int,
    private val placementTag: String?
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        // AdMob reports revenue in micros, so 2_500 micros becomes 0.0025 in the given currency;
        // the same value is sent to Adjust and to the paid-impression event.
        ad.onPaidEventListener = OnPaidEventListener { adValue ->
            AppLogger.log("AppOpenAdmob loadAdsParallel OnPaidEventListener ")
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
            Adjust.trackAdRevenue(adRevenue)
            AbstractEventEncoder.logPaidAdImpression(
                AdsPlatformName.AD_MOB,
                "Admob",
                adValue.valueMicros / 1_000_000.0,
                adValue.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad",
            )
        }
        // The entry is tagged "ads_higher" only when higherPriority is positive and equals this
        // item's priority; with higherPriority 0, every entry is "ads_normal".
        adsCache.pending += OpenAdsLoadedItem(
            loadIndex,
            ad,
            itemDetails.priority,
            System.currentTimeMillis(),
            if (
                higherPriority > 0 && higherPriority == itemDetails.priority
            ) {
                "ads_higher"
            } else {
                "ads_normal"
            },
            placementTag
        )
        // Any exception thrown while sorting is swallowed, so the pending list keeps whatever
        // order it has and loading continues.
        runCatching {
            adsCache.pending.sortWith(OpenAdsPriorityReverseComparator())
        }
        DebugLog.log(
            "AppOpenAdmob loadAdsParallel onAdLoaded priority=",
            itemDetails.priority
        )
        // The counter is raised before the completion checks, so the callback that arrives last
        // sees a count equal to expectedCount.
        callCounter.element += 1
        // An item matches on both its priority and its AdMob ad unit id; if none matches, no item
        // is marked, but the callback is still counted.
        val currentItem = loadedItems.firstOrNull { item ->
            item.priority == itemDetails.priority && item.openAdId == itemDetails.adUnitId(
                AdsName.AD_MOB.value
            )
        }
        currentItem?.apply {
            isLoaded = true
            isLoadedSuccess = true
        }
        // With expectedCount 3, the third callback in the round, whether a success or a failure,
        // takes this branch.
        if (callCounter.element == expectedCount) {
            adsCache.clearLoadRequested()
            adsCache.finishLoading()
            // The flag is checked and then set before reporting, so callbacks that share it report
            // a result to onResult and loadListener only once.
            if (!finishedFlag.element) {
                finishedFlag.element = true
                onResult.invoke("loaded")
                loadListener?.onLoaded()
            }
        } else {
            // Finish early once the highest-priority ad has loaded successfully
            val highestPriorityItem = loadedItems.maxByOrNull { it.priority }
            // maxByOrNull returns the first item with the top priority, or null for an empty list;
            // null falls through to loadNextParallel.
            if (highestPriorityItem?.isLoaded == true && highestPriorityItem.isLoadedSuccess) {
                adsCache.clearLoadRequested()
                adsCache.finishLoading()
                if (!finishedFlag.element) {
                    finishedFlag.element = true
                    onResult.invoke("loaded")
                    loadListener?.onLoaded()
                }
            } else {
                // Neither end condition holds yet, so the same shared state is handed on to
                // request the next ad.
                AdMobAdsHandler.loadNextParallel(
                    loadedItems,
                    adsCache,
                    finishedFlag,
                    onResult,
                    loadListener,
                    itemDetails
                )
            }
        }
        // The logging below runs after whichever branch was taken, including when the round had
        // already finished.
        val actionStatus = StatusAdsResult.LOADED
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            actionStatus,
            sourceTag,
            ActionWithAds.LOAD_ADS,
            adName,
            loadIndex,
            scriptName.value
        )
        // The time field is the time elapsed since startMillis, the moment this request began.
        AbstractEventEncoder.trackCustomEvent(
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                Pair("time", IkmSdkUtils.getElapsedTime(startMillis).toString()),
                Pair("priority", itemDetails.priority.toString()),
                Pair("adStatus", actionStatus.value),
                Pair("adUnitId", itemDetails.adUnitId(AdsName.AD_MOB.value)),
                Pair("adFormat", AdsType.OPEN_AD.value),
                Pair("scriptName", scriptName.value),
                Pair("adName", adName)
            )
        )
    }

    /**
     * A failure still counts toward expectedCount and sets isLoaded, but leaves isLoadedSuccess
     * untouched.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        callCounter.element += 1
        val currentItem = loadedItems.firstOrNull { item ->
            item.priority == itemDetails.priority && item.openAdId == itemDetails.adUnitId(
                AdsName.AD_MOB.value
            )
        }
        currentItem?.apply {
            isLoaded = true
        }
        if (callCounter.element == expectedCount) {
            adsCache.clearLoadRequested()
            adsCache.finishLoading()
            if (!finishedFlag.element) {
                finishedFlag.element = true
                // When the round ends on a failure, it still reports "loaded" if any item has both
                // flags set from an earlier success; only when none has does it report
                // "load_fail".
                val successItem = loadedItems.firstOrNull {
                    (it as? OpenAdsCheckLoadedItem)?.isLoadedSuccess ?: false && (it as? OpenAdsCheckLoadedItem)?.isLoaded ?: false
                }
                if (successItem != null) {
                    onResult.invoke("loaded")
                    loadListener?.onLoaded()
                } else {
                    onResult.invoke("load_fail")
                    loadListener?.onFailed(false)
                }
            }
        } else {
            // Finish early once the highest-priority ad has loaded successfully
            val highestPriorityItem = loadedItems.maxByOrNull { it.priority }
            // This callback never sets isLoadedSuccess, so an early finish here happens only if
            // the highest-priority item succeeded in an earlier callback.
            if (highestPriorityItem?.isLoaded == true && highestPriorityItem.isLoadedSuccess) {
                adsCache.clearLoadRequested()
                adsCache.finishLoading()
                if (!finishedFlag.element) {
                    finishedFlag.element = true
                    onResult.invoke("loaded")
                    loadListener?.onLoaded()
                }
            } else {
                AdMobAdsHandler.loadNextParallel(
                    loadedItems,
                    adsCache,
                    finishedFlag,
                    onResult,
                    loadListener,
                    itemDetails
                )
            }
        }
        // The logged count is the value after this callback was added.
        AppLogger.log(
            buildString {
                append("AppOpenAdmob loadAdsParallel onAdFailedToLoad ")
                append("countCallback=")
                append(callCounter.element)
                append(",p:")
                append(itemDetails.priority)
                append(",")
                append(adError)
            }
        )
        val actionStatus = StatusAdsResult.LOAD_FAIL
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            actionStatus,
            sourceTag,
            ActionWithAds.LOAD_ADS,
            adName,
            loadIndex,
            scriptName.value
        )
        // Unlike the success event, this event also carries the error message and the error code.
        AbstractEventEncoder.trackCustomEvent(
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                Pair("time", IkmSdkUtils.getElapsedTime(startMillis).toString()),
                Pair("priority", itemDetails.priority.toString()),
                Pair("adStatus", actionStatus.value),
                Pair("message", adError.message),
                Pair("errorCode", adError.code.toString()),
                Pair("adUnitId", itemDetails.adUnitId(AdsName.AD_MOB.value)),
                Pair("adFormat", AdsType.OPEN_AD.value),
                Pair("scriptName", scriptName.value),
                Pair("adName", adName)
            )
        )
    }
}

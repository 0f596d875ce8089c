/*
 * Handles the result of one ad-manager app-open request among several loaded in parallel, which
 * share the counter cnt, the status list adList and the once-only flag isLoadedTemp. Each success
 * stores the ad in the manager's loaded list, sorted by PriorityComparator, and marks its adList
 * entry as loaded and successful; each failure marks its entry as answered only. After either
 * result, the load ends when every request has answered or when the highest-priority entry has
 * succeeded, and otherwise control passes to onParallelAdLoaded. The result is then logged and
 * sent as a tracking event on a background coroutine.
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
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import ads2.AppContextProvider
import logging.DebugLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.events.AbstractEventEncoder

/**
 * One instance is made per parallel request, while cnt, adList and isLoadedTemp are shared between
 * instances; totalAds is the number of callbacks cnt must reach before the load counts as
 * finished.
 */
class AppOpenParallelLoadCallback(
    val cnt: Ref.IntRef,
    val adList: ArrayList<OpenAdsCheckLoadedItem>,
    val totalAds: Int,
    val base: AppOpenAdManager,
    val isLoadedTemp: Ref.BooleanRef,
    val doAddAction: Function1<String, Unit>,
    val callbackAddAction: AdInstance?,
    val adDetailBidding: OpenAdsItemDetails,
    val adsPlacementId: String,
    val adsName: String,
    val requestId: Long,
    val startTime: AdsScriptName,
    val requestTime: Long,
    val countGot: Int,
    val finalPriority: String
) : AppOpenAd.AppOpenAdLoadCallback() {

    companion object {
        /**
         * Sends paid revenue to Adjust and to the event encoder, converting micros to currency
         * units, so 2,500,000 micros becomes 2.5 in adValue's currency.
         */
        @JvmStatic
        fun onPaidEvent(ad: AppOpenAd, adValue: AdValue) {
            AppLogger.log("AppOpenADMANAGER loadAdsParallel OnPaidEventListener ")
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            Adjust.trackAdRevenue(adjustAdRevenue)

            AbstractEventEncoder.logPaidAdImpression(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                ad.getAdUnitId(),
                ad.getResponseInfo().getMediationAdapterClassName() ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad"
            )
        }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        ad.setOnPaidEventListener { adValue -> onPaidEvent(ad, adValue) }

        // The type is "ads_higher" only when countGot is positive and equals this request's
        // priority, for example countGot 3 and priority 3; countGot 0 always gives "ads_normal".
        val openAdsLoadedItem = OpenAdsLoadedItem(
            requestId,
            ad,
            adDetailBidding.priority,
            System.currentTimeMillis(),
            if (countGot > 0 && countGot == adDetailBidding.priority) "ads_higher" else "ads_normal",
            finalPriority
        )

        base.loadedAds().add(openAdsLoadedItem)
        // runCatching swallows any exception from the sort, which can leave the newest item at the
        // end; a list with one item is not sorted.
        runCatching {
            val list = base.loadedAds()
            if (list.size > 1) {
                list.sortWith(PriorityComparator())
            }
        }

        DebugLog.info("AppOpenADMANAGER loadAdsParallel onAdLoaded priority=", adDetailBidding.priority)
        // Counts this callback as one answered request; failures increment the same counter.
        cnt.element++

        val obj = adList.find { it.priority == adDetailBidding.priority && it.openAdId == adDetailBidding.adUnitId(AdsName.AD_MANAGER.value) }
        // The entry is matched on both priority and ad unit ID; if none matches, nothing is
        // marked, but the counter has still advanced.
        obj?.apply {
            isLoaded = true
            isLoadedSuccess = true
        }

        // Every request has answered, so loading is over; isLoadedTemp makes sure doAddAction and
        // callbackAddAction are notified at most once across all the shared callbacks.
        if (cnt.element == totalAds) {
            AppOpenAdManager.resetLoadingFlag(base)
            AppOpenAdManager.noOpCallback(base)
            val temp = isLoadedTemp
            if (!temp.element) {
                temp.element = true
                doAddAction.invoke("loaded")
                callbackAddAction?.onAdsLoaded()
            }
        } else {
            // maxByOrNull picks the entry with the highest priority, and if that one has already
            // loaded successfully, the load finishes without waiting for the rest; an empty adList
            // gives null and control goes to onParallelAdLoaded.
            val nextObj = adList.maxByOrNull { it.priority }
            if (nextObj?.isLoaded == true && nextObj.isLoadedSuccess) {
                AppOpenAdManager.resetLoadingFlag(base)
                AppOpenAdManager.noOpCallback(base)
                val temp = isLoadedTemp
                if (!temp.element) {
                    temp.element = true
                    doAddAction.invoke("loaded")
                    callbackAddAction?.onAdsLoaded()
                }
            } else {
                AppOpenAdManager.onParallelAdLoaded(
                    adList,
                    base,
                    isLoadedTemp,
                    doAddAction,
                    callbackAddAction,
                    adDetailBidding
                )
            }
        }

        // Tracking Event
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            adsPlacementId,
            ActionWithAds.LOAD_ADS,
            adsName,
            requestId,
            startTime.value
        )

        // Tracking runs after the notification step whether or not this callback was the one that
        // reported the result.
        val params = arrayOf(
            Pair("time", IkmSdkUtils.k(requestTime).toString()),
            Pair("priority", adDetailBidding.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId(AdsName.AD_MANAGER.value)", adDetailBidding.adUnitId(AdsName.AD_MANAGER.value)),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", startTime.value),
            Pair("adName", adsName)
        )

        val context = AppContextProvider.instance.appContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        val task = CustomizeTrackingTask(
            params,
            context,
            eventName,
            list,
            null
        )
        // The tracking task runs as a coroutine on Dispatchers.Default in the SDK scope, so this
        // callback returns without waiting for it.
        AdsSdkConfig.scope.launch(Dispatchers.Default, block = task)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // A failure also counts as an answered request, so cnt can reach totalAds through any mix
        // of successes and failures.
        cnt.element++

        val obj = adList.find { it.priority == adDetailBidding.priority && it.openAdId == adDetailBidding.adUnitId(AdsName.AD_MANAGER.value) }
        // Only isLoaded is set, not isLoadedSuccess, which marks the entry as answered but failed.
        obj?.isLoaded = true

        if (cnt.element == totalAds) {
            AppOpenAdManager.resetLoadingFlag(base)
            AppOpenAdManager.noOpCallback(base)
            val temp = isLoadedTemp
            if (!temp.element) {
                temp.element = true
                // Once every request has answered, the result is "loaded" if any entry succeeded
                // and "load_fail" otherwise; for example, three failures and no success lead to
                // onAdsLoadFail(false).
                val nextObj = adList.find { it.isLoadedSuccess && it.isLoaded }
                if (nextObj != null) {
                    doAddAction.invoke("loaded")
                    callbackAddAction?.onAdsLoaded()
                } else {
                    doAddAction.invoke("load_fail")
                    callbackAddAction?.onAdsLoadFail(false)
                }
            }
        } else {
            // The same early finish as in onAdLoaded applies: a highest-priority entry that
            // succeeded in another request ends the load even though this request failed.
            val nextObj = adList.maxByOrNull { it.priority }
            if (nextObj?.isLoaded == true && nextObj.isLoadedSuccess) {
                AppOpenAdManager.resetLoadingFlag(base)
                AppOpenAdManager.noOpCallback(base)
                val temp = isLoadedTemp
                if (!temp.element) {
                    temp.element = true
                    doAddAction.invoke("loaded")
                    callbackAddAction?.onAdsLoaded()
                }
            } else {
                AppOpenAdManager.onParallelAdLoaded(
                    adList,
                    base,
                    isLoadedTemp,
                    doAddAction,
                    callbackAddAction,
                    adDetailBidding
                )
            }
        }

        AppLogger.log("AppOpenADMANAGER loadAdsParallel onAdFailedToLoad countCallback=" + cnt.element + ",p:" + adDetailBidding.priority + "," + error)

        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            adsPlacementId,
            ActionWithAds.LOAD_ADS,
            adsName,
            requestId,
            startTime.value
        )

        val params = arrayOf(
            Pair("time", IkmSdkUtils.k(requestTime).toString()),
            Pair("priority", adDetailBidding.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", error.getMessage()),
            Pair("errorCode", error.getCode().toString()),
            Pair("adUnitId(AdsName.AD_MANAGER.value)", adDetailBidding.adUnitId(AdsName.AD_MANAGER.value)),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", startTime.value),
            Pair("adName", adsName)
        )

        val context = AppContextProvider.instance.appContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        val task = CustomizeTrackingTask(
            params,
            context,
            eventName,
            list,
            null
        )
        AdsSdkConfig.scope.launch(Dispatchers.Default, block = task)
    }
}

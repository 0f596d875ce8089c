/*
 * Receives the result of an AdMob app-open ad load on behalf of an AppOpenAdsCache. On success it
 * clears the cache's mediationLoading flag, attaches revenue reporting to the ad, adds the ad to
 * the cache's pending list and re-sorts that list, then notifies the callback. On failure it
 * resets the loading state and notifies the callback. Both paths log an action event and send an
 * AD_LOG_TRACK event on SdkScopes.trackingScope, so the send runs after the callback returns.
 * Priority and ad unit id are read from detailRef when the event fires.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdInstance as AdLoadCallback
import android.content.Context
import ads2.AppContextHolder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.events.AbstractEventEncoder

/**
 * detailRef is a shared holder whose element may be null; in that case priority falls back to 0
 * and the ad unit id to an empty string.
 */
class AppOpenAdmobLoadCallback(
    private val loader: AppOpenAdsCache,
    val callback: AdLoadCallback?,
    val placement: String,
    val adName: String,
    val loadTime: Long,
    val startTime: Long,
    val detailRef: Ref.ObjectRef<SdkMediationDetail?>
): AppOpenAd.AppOpenAdLoadCallback() {
    /**
     * Source tag stored with every pending item this callback adds.
     */
    private val mediationSource: String = "from_mediation"

    override fun onAdLoaded(p0: AppOpenAd) {
        AppLogger.log("AppOpenAdmob loadMe onAdLoaded ")
        super.onAdLoaded(p0)
        // Cleared first, so the cache stops treating a mediation load as in flight before the ad
        // is stored.
        loader.mediationLoading = false
        // The listener stays on the ad, so revenue is reported for each paid event this ad raises
        // later, not only at load time.
        p0.onPaidEventListener = OnPaidEventListener { adValue ->
            trackPaidEvent(p0, adValue)
        }

        // The item holds the load time, the ad, its priority, the time it was added, a fixed type
        // tag and the source tag.
        loader.pending.add(
            OpenAdsLoadedItem(
                loadTime, p0, detailRef.element?.priority ?: 0, System.currentTimeMillis(),
                "ads_normal",
                mediationSource
            )
        )
        // Keep the cached ads ordered once more than one is available
        runCatching {
            // Any exception thrown while sorting is swallowed by runCatching, and the ad stays in
            // the list in its added position.
            val pending = loader.pending
            if (pending.size > 1) {
                pending.sortWith(OpenAdsLoadedItemComparator())
            }
        }
        // Called after the add, so code reacting to success can already find the ad in pending.
        callback?.onLoadSuccess()

        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN, StatusAdsResult.LOADED,
            placement, ActionWithAds.LOAD_ADS,
            adName, loadTime, AdsScriptName.OPEN_ADMOB_MEDIATION.value
        )
        val params = arrayOf(
            "time" to IkmSdkUtils.k(startTime).toString(),
            "priority" to (detailRef.element?.priority ?: 0).toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to (detailRef.element?.adUnitId(AdsName.AD_MOB.value)?.trim() ?: ""),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to AdsScriptName.OPEN_ADMOB_MEDIATION.value,
            "adName" to adName
        )
        val context: Context? = AppContextHolder.getAppContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        // Fire-and-forget: the send is launched on Dispatchers.Default and is not awaited.
        SdkScopes.trackingScope.launch(Dispatchers.Default) {
            TrackingEventSender.send(params, context, eventName, list)
        }
    }

    companion object {
        /**
         * Converts micros to currency units, so a valueMicros of 2_500_000 is reported as 2.5. The
         * revenue goes once to Adjust under source "admob_sdk" and once to logPaidAdImpression,
         * with "unknown" as the adapter name when the response has none.
         */
        fun trackPaidEvent(ad: AppOpenAd, adValue: AdValue) {
            AppLogger.log("AppOpenAdmob OnPaidEventListener ")
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")

            adjustAdRevenue.setRevenue(
                adValue.valueMicros.toDouble() / 1_000_000,
                adValue.currencyCode
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
            AbstractEventEncoder.logPaidAdImpression(
                AdsPlatformName.AD_MOB,
                "Admob",
                adValue.valueMicros.toDouble() / 1_000_000,
                adValue.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad",
            )
        }
    }

    /**
     * No item is added to pending on failure, and onLoadFailure receives false.
     */
    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        AppOpenAdsCache.updateLoadingState(loader, false)
        callback?.onLoadFailure(false)
        AppLogger.logError("AppOpenAdmob loadMe onAdFailedToLoad ${p0}")

        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL,
            placement, ActionWithAds.LOAD_ADS,
            adName, loadTime, AdsScriptName.OPEN_ADMOB_MEDIATION.value
        )
        // Same fields as the success event, plus the error message and code.
        val params = arrayOf(
            "time" to IkmSdkUtils.k(startTime).toString(),
            "priority" to (detailRef.element?.priority ?: 0).toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to p0.message,
            "errorCode" to p0.code.toString(),
            "adUnitId" to (detailRef.element?.adUnitId(AdsName.AD_MOB.value)?.trim() ?: ""),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to AdsScriptName.OPEN_ADMOB_MEDIATION.value,
            "adName" to adName
        )
        val context: Context? = AppContextHolder.getAppContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        SdkScopes.trackingScope.launch(Dispatchers.Default) {
            TrackingEventSender.send(params, context, eventName, list)
        }
    }
}

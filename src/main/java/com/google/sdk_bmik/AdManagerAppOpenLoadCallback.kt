/*
 * Handles the result of one Ad Manager app-open load request. On success it clears the manager's
 * mediation-loading flag, hooks revenue reporting to the ad, queues it in the manager's pending
 * list and re-sorts that list. It then notifies the listener and logs a loaded action plus a
 * tracking event. On failure it clears both loading flags, notifies the listener and logs a
 * failure event with the error. The shared detailHolder is read when the callback fires; when it
 * is null, priority falls back to 0 and the unit id to an empty string.
 */
package com.google.sdk_bmik

import android.content.Context
import app.ads.events.AbstractEventEncoder
import ads2.AppContextProvider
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
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class AdManagerAppOpenLoadCallback(
    private val manager: AppOpenAdManager,
    private val listener: AdInstance?,
    private val placement: String,
    private val adName: String,
    private val loadStartTime: Long,
    private val elapsedStart: Long,
    private val detailHolder: Ref.ObjectRef<SdkMediationDetail?>,
) : AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * Source tag stored on each queued item, marking it as coming from the mediation path.
     */
    private val mediationSource get() = "from_mediation"

    override fun onAdLoaded(p0: AppOpenAd) {
        AppLogger.debug("AppOpenADMANAGER loadMe onAdLoaded ")
        super.onAdLoaded(p0)
        manager.mediationLoading = false
        // Each paid event of this ad goes to trackPaidEvent together with the ad, which supplies
        // the unit id and adapter name.
        p0.setOnPaidEventListener { trackPaidEvent(p0, it) }

        // The queued item keeps the request start time, the ad, the mediation priority (0 when no
        // detail is held), the time loading finished, and two fixed tags.
        manager.pending.add(
            OpenAdsLoadedItem(
                loadStartTime,
                p0,
                detailHolder.element?.priority ?: 0,
                System.currentTimeMillis(),
                "ads_normal",
                mediationSource
            )
        )
        // Sorting with the CompleteRequest comparator is skipped for a single item, and any
        // exception it throws is swallowed so the listener call and logging below still run.
        runCatching {
            if (manager.pending.size > 1) {
                manager.pending.sortWith(CompleteRequest())
            }
        }
        listener?.onLoaded()
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            loadStartTime,
            AdsScriptName.OPEN_ADMANAGER_MEDIATION.value
        )

        // "time" is the time elapsed since elapsedStart as computed by IkmSdkUtils; a missing
        // detail yields priority "0" and an empty unit id.
        val param = arrayOf(
            "time" to IkmSdkUtils.elapsedTime(elapsedStart).toString(),
            "priority" to (detailHolder.element?.priority ?: 0).toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId(AdsName.AD_MANAGER.value)" to (detailHolder.element?.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: ""),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to AdsScriptName.OPEN_ADMANAGER_MEDIATION.value,
            "adName" to adName,
        )
        // Context and event name are resolved on the calling thread; only the sending runs on the
        // tracking scope with Dispatchers.Default.
        val context: Context = AppContextProvider.instance.getContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        AppScopes.trackingScope.launch(Dispatchers.Default) {
            sendTrackingEvent(param, context, eventName, list)
        }

    }

    /**
     * Reports one paid event twice: to Adjust as ad revenue and through AbstractEventEncoder.
     * Revenue arrives in micros, so 2,500,000 micros becomes 2.5 in the given currency.
     */
    private fun trackPaidEvent(p0: AppOpenAd, it: AdValue) {
        AppLogger.debug("AppOpenADMANAGER OnPaidEventListener ")
        val impression = AdjustAdRevenue("admob_sdk")
        impression.setRevenue(it.valueMicros / 1000000.0, it.currencyCode)
        Adjust.trackAdRevenue(impression)
        val formattedString = "Open_Ad"
        AbstractEventEncoder.logPaidAdImpression(
            AdsPlatformName.AD_MANAGER,
            "Ad_Manager",
            it.valueMicros / 1000000.0,
            it.currencyCode,
            p0.adUnitId,
            p0.responseInfo.mediationAdapterClassName
                ?: "unknown",
            AdsPlatformFormatName.OPEN_AD,
            formattedString
        )
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        // Both flags are cleared here, so neither stays set after a failed load.
        manager.isLoading = false
        manager.mediationLoading = false
        listener?.onFailed(false)
        AppLogger.error("AppOpenADMANAGER loadMe onAdFailedToLoad $p0")
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            loadStartTime,
            AdsScriptName.OPEN_ADMANAGER_MEDIATION.value
        )

        // Same parameters as the success event, plus the SDK error message and numeric error code.
        val param = arrayOf(
            "time" to IkmSdkUtils.elapsedTime(elapsedStart).toString(),
            "priority" to (detailHolder.element?.priority ?: 0).toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to p0.message,
            "errorCode" to p0.code.toString(),
            "adUnitId(AdsName.AD_MANAGER.value)" to (detailHolder.element?.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: ""),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to AdsScriptName.OPEN_ADMANAGER_MEDIATION.value,
            "adName" to adName,
        )
        val context: Context = AppContextProvider.instance.getContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        AppScopes.trackingScope.launch(Dispatchers.Default) {
            sendTrackingEvent(param, context, eventName, list)
        }
    }
}

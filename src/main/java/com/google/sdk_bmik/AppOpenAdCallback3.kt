/*
 * Reports each full-screen event of one shown app-open ad to analytics and to listeners. Every
 * event is logged through AbstractEventEncoder with the OPEN action, the event's status, the tag,
 * the placement, the loaded item's ads id and the script name. The showed, dismissed and
 * failed-to-show events are also passed both to the manager's own adListener and to the optional
 * listener given for this show call. The shared dismissedRef flag is set to true on every event
 * except a click, so the code that created it can see that the ad got past loading.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.jvm.internal.Ref
import listener.AdsListener
import logging.DebugLog
import app.ads.events.AbstractEventEncoder

/**
 * Each constructor value is captured once per show call, so every log line for this ad carries the
 * same tag, placement and ads id.
 */
class AppOpenAdCallback3(
    val dismissedRef: Ref.BooleanRef,
    val tag: String,
    val placement: String,
    val item: OpenAdsLoadedItem,
    val adsName: AdsScriptName,
    val listener: AdsListener?,
    val manager: AppOpenAdManager
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.CLICKED,
            tag,
            ActionWithAds.SHOW_ADS,
            placement,
            item.adsId,
            adsName.value
        )
    }

    override fun onAdDismissedFullScreenContent() {
        // Set before anything else, so the shared flag is already true while the logging and
        // listener calls below run.
        dismissedRef.element = true
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.CLOSE,
            tag,
            ActionWithAds.SHOW_ADS,
            placement,
            item.adsId,
            adsName.value
        )
        DebugLog.logWithFlag(
            "AppOpenADMANAGER onAdDismissedFullScreenContent,showAdsListener",
            listener == null
        )
        // The manager's loading state is cleared before either listener is told, so a listener
        // that starts a new load on dismiss finds it reset.
        manager.clearLoadingState()
        manager.adListener?.onAdsDismiss()
        listener?.onAdsDismiss()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        dismissedRef.element = true
        // Cleared first here as well, so a failed show leaves the manager ready for another load.
        manager.clearLoadingState()
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.SHOW_FAIL,
            tag,
            ActionWithAds.SHOW_ADS,
            placement,
            item.adsId,
            adsName.value
        )
        Logger2.log("AppOpenADMANAGER onAdFailedToShowFullScreenContent $adError")
        // Listeners receive only the fixed SHOWING_FAIL code; the AdError itself reaches nothing
        // but the log line above.
        manager.adListener?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        listener?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
    }

    override fun onAdImpression() {
        dismissedRef.element = true
        super.onAdImpression()
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.IMPRESSION,
            tag,
            ActionWithAds.SHOW_ADS,
            placement,
            item.adsId,
            adsName.value
        )
    }

    override fun onAdShowedFullScreenContent() {
        dismissedRef.element = true
        Logger2.log("AppOpenADMANAGER onAdShowedFullScreenContent")
        // The manager is marked as shown before the listeners run, so they already see that state.
        manager.setShown(true)
        manager.adListener?.onAdsShowed(item.priority)
        listener?.onAdsShowed(item.priority)
        // Only this event adds the extra "ads_from" pair, taken from the loaded item.
        AbstractEventEncoder.logAdsActionWithParams(
            ActionAdsName.OPEN,
            StatusAdsResult.SHOWED,
            tag,
            ActionWithAds.SHOW_ADS,
            placement,
            item.adsId,
            adsName.value,
            Pair("ads_from", item.adsFrom)
        )
    }
}

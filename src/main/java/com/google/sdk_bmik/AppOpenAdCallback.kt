/*
 * Reports the full-screen lifecycle of one app-open ad to analytics and to listeners. Each
 * callback logs an OPEN/SHOW_ADS event carrying placement, adsTag, item.adsId and the script name,
 * and every callback except the click sets the shared shownFlag to true. The cache's showing state
 * is set true when the ad is shown and false on dismiss or show failure. Those three outcomes are
 * also forwarded both to a listener held by the cache and to the optional per-request
 * showListener.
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
import listener.AdRequestListener
import logging.DebugLog
import app.ads.events.AbstractEventEncoder
import kotlin.jvm.internal.Ref

class AppOpenAdCallback(
    private val shownFlag: Ref.BooleanRef,
    private val placement: String,
    private val adsTag: String,
    private val item: OpenAdsLoadedItem,
    private val scriptName: AdsScriptName,
    private val showListener: AdRequestListener?,
    private val appOpenManager: AppOpenAdsCache
) : FullScreenContentCallback() {
    /**
     * Clicks are only logged; they leave shownFlag and the cache's showing state untouched.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.CLICKED,
            placement,
            ActionWithAds.SHOW_ADS,
            adsTag,
            item.adsId,
            scriptName.value
        )
    }

    override fun onAdDismissedFullScreenContent() {
        shownFlag.element = true
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.CLOSE,
            placement,
            ActionWithAds.SHOW_ADS,
            adsTag,
            item.adsId,
            scriptName.value
        )
        DebugLog.logWithFlag("AppOpenAdmob onAdDismissedFullScreenContent,showAdsListener", this.showListener == null)
        // Showing is cleared before either listener hears of the dismiss.
        appOpenManager.setShowing(false)
        appOpenManager.getShowListener()?.onAdsDismiss()
        this.showListener?.onAdsDismiss()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        shownFlag.element = true
        appOpenManager.setShowing(false)
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.SHOW_FAIL,
            placement,
            ActionWithAds.SHOW_ADS,
            adsTag,
            item.adsId,
            scriptName.value
        )
        AppLogger.log("AppOpenAdmob onAdFailedToShowFullScreenContent $adError")
        // Both listeners get the same SHOWING_FAIL code; the AdError itself only reaches the log.
        appOpenManager.getShowListener()?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        this.showListener?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
    }

    override fun onAdImpression() {
        shownFlag.element = true
        super.onAdImpression()
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.IMPRESSION,
            placement,
            ActionWithAds.SHOW_ADS,
            adsTag,
            item.adsId,
            scriptName.value
        )
    }

    override fun onAdShowedFullScreenContent() {
        shownFlag.element = true
        AppLogger.log("AppOpenAdmob onAdShowedFullScreenContent")
        appOpenManager.setShowing(true)
        // Unlike dismiss and failure, this path reaches the cache's listener property rather than
        // getShowListener(), and it passes the item's priority.
        appOpenManager.listener?.onAdsShowed(item.priority)
        this.showListener?.onAdsShowed(item.priority)
        // Only this event uses the params variant, which adds the item's adsFrom as ads_from.
        AbstractEventEncoder.logAdsActionWithParams(
            ActionAdsName.OPEN,
            StatusAdsResult.SHOWED,
            placement,
            ActionWithAds.SHOW_ADS,
            this.adsTag,
            item.adsId,
            scriptName.value,
            "ads_from" to item.adsFrom
        )
    }
}

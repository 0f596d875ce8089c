/*
 * Relays AdMob banner callbacks for one load request. Click, close, impression and open go
 * straight to the optional AdsEventListener with false. Failure and success each run a one-shot
 * callback held in a shared Ref. After that, failure queues a tracking event and success notifies
 * the listener stored on the loaded-ad DTO. The Ref holders are shared with the code that built
 * this listener, so clearing an element disables it there too.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import logging.DebugLog
import ads2.AppContextProvider
import kotlinx.coroutines.Dispatchers

class BannerAdsMobListener(
    private val adsListener: AdsEventListener?,
    private val failCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val loadStartTime: Long,
    private val adsDetail: AdsDetail,
    private val successCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAdRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : AdListener() {

    override fun onAdClicked() {
        adsListener?.onAdClicked(false)
    }

    override fun onAdClosed() {
        adsListener?.onAdClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        DebugLog.logMessage(
            "BaseBannerAds BannerAdsMob : loadAndShowAds onAdFailedToLoad:",
            loadAdError.message
        )
        // The callback is invoked and then cleared, so a repeated failure callback does not run it
        // again.
        val failCallback = failCallbackRef.element
        failCallback?.invoke()
        failCallbackRef.element = null

        val timeLoad = IkmSdkUtils.elapsedSince(loadStartTime)
        val adUnitId = adsDetail.adUnitId(AdsName.AD_MOB.value)
        // Parameters: time elapsed since loadStartTime, configured priority, load-fail status, the
        // AdMob error message and code, and the configured AdMob unit id. Format, script and
        // network names are fixed banner values.
        val paramsLoaded = arrayOf(
            "time" to timeLoad.toString(),
            "priority" to adsDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to adUnitId,
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_DEFAULT.value,
            "adName" to AdsName.AD_MOB.value
        )
        val context: Context = AppContextProvider.getContext()
        val trackingEvent = TrackingEventName.AD_LOG_TRACK.value
        // The coroutine receives its own copy of the array and an empty list. It runs on
        // Dispatchers.Default inside AdsSdkConfig.scope, off the callback thread.
        val trackedParams = paramsLoaded.copyOf()
        val pendingEvents = ArrayList<Any?>()
        AdsSdkConfig.scope.launch(
            Dispatchers.Default,
            block = TrackingCoroutine(trackedParams, context, trackingEvent, pendingEvents)
        )
    }

    override fun onAdImpression() {
        adsListener?.onAdImpression(false)
    }

    override fun onAdLoaded() {
        AppLogger.log("BaseBannerAds BannerAdsMob : ${StatusAdsResult.LOADED}")
        // Same one-shot pattern as the failure path, run before the DTO's listener is told.
        val completeCallback = successCallbackRef.element
        completeCallback?.invoke()
        successCallbackRef.element = null

        // If no DTO is set yet, or it has no listener, nothing further is notified.
        loadedAdRef.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    override fun onAdOpened() {
        adsListener?.onAdOpened()
    }
}

/*
 * Receives Google Mobile Ads events for one native ad load and forwards them. Clicks, closes,
 * impressions and opens go to the optional AdsEventListener. Clicks are also reported to the
 * listener of the DTO held in the shared reference. Load failure and success are each recorded as
 * an ad tracking event, with the time elapsed since startTime, launched on the SDK scope.
 */
package com.google.sdk_bmik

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads2.AppContextProvider

class NativeGamAdListener(
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val failCallback: AdLoadListener?,
    private val owner: NativeAdRenderer2,
    private val listener: AdsEventListener?,
    private val adRef: Ref.ObjectRef<BaseLoadedAdsDto<*>>
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onAdClicked(false)
        // The reference is read at click time. The null check skips the DTO listener when no ad
        // has been stored yet.
        val dto = adRef.element
        if (dto != null) {
            dto.listener?.onAdClicked(dto.adsName)
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.onAdClosed(false)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        AppLogger.log("Native Ads mod onAdFailedToLoad," + adError.message + " \n" + adError)
        // The caller learns of the failure, with false, before the tracking event is built.
        failCallback?.onAdFailedToLoad(false)
        // Priority is fixed at "0" and the script name at the AdMob normal script for every event
        // this listener sends.
        val param = arrayOf(
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", adError.message),
            Pair("errorCode", adError.code.toString()),
            Pair("adUnitId", AdUnitIds.resolveAdUnitId(AdsName.AD_MOB, adsDetail)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
        val context = AppContextProvider.instance.appContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        // An empty extra-parameter list is passed to the logger alongside param.
        val trackedParams = ArrayList<Pair<String, String>>()
        // The tracking call runs on Dispatchers.Default inside the coroutine, not on the thread
        // delivering the ad callback.
        AdsSdkConfig.scope.launch(Dispatchers.Default) {
            TrackingEventLogger.log(context, eventName, param, trackedParams)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onAdImpression(false)
    }

    /**
     * Success only records tracking and a log line; neither failCallback nor listener is notified
     * here.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        // Unlike the failure event, this one carries no message or errorCode.
        val param = arrayOf(
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", AdUnitIds.resolveAdUnitId(AdsName.AD_MOB, adsDetail)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
        val context = AppContextProvider.instance.appContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val trackedParams = ArrayList<Pair<String, String>>()
        AdsSdkConfig.scope.launch(Dispatchers.Default) {
            TrackingEventLogger.log(context, eventName, param, trackedParams)
        }
        AppLogger.log("Native Ads mod onAdLoaded")
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.onAdOpened()
    }
}

/*
 * Handles an AdMob native ad's events. Clicks, closes, impressions and opens are forwarded to an
 * optional event listener, with false passed where the callback takes a flag. Clicks also reach
 * the listener of the loaded-ads entry currently held in the shared Ref. Both a load failure and a
 * load success build one tracking record with the elapsed time, status, ad unit id, native format,
 * normal-script name and AdMob name, and send it on the SDK scope in the background. Only a
 * failure also notifies the load listener; a success is just logged and tracked.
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

class NativeAdListener(
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val listener: AdLoadListener?,
    private val adsHelper: AdsHelper2,
    private val callback: AdsEventListener?,
    private val loadedAdsRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        callback?.let { it.onAdClicked(false) }
        // The entry is read from the Ref at click time, so it is whatever the loader stored there
        // last; the entry's own adsName is passed on, and nothing happens if the Ref is still
        // null.
        loadedAdsRef.element?.let { it.listener?.onAdClicked(it.adsName) }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        callback?.let { it.onAdClosed(false) }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Logger2.log("Native Ads mod onAdFailedToLoad,${loadAdError.message} \n${loadAdError}")
        // The load listener is told of the failure before the tracking record is built.
        listener?.let { it.onAdFailedToLoad(false) }

        val keyTimeLoad = IkmSdkUtils.elapsedTime(startTime).toString()
        val priority = "0"
        val adsStatus = StatusAdsResult.LOAD_FAIL.value
        val message = loadAdError.message
        val code = loadAdError.code.toString()
        // The ad unit id is resolved from adsDetail for AdMob, so both the failure and success
        // records name the same unit.
        val adUnitId = AdUnitIds.adUnitId(AdsName.AD_MOB, adsDetail)

        // A failure record carries the ad's error message and numeric code on top of the fields
        // that a success record sends.
        val params = arrayOf(
            "time" to keyTimeLoad,
            "priority" to priority,
            "adStatus" to adsStatus,
            "message" to message,
            "errorCode" to code,
            "adUnitId" to adUnitId,
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            "adName" to AdsName.AD_MOB.value
        )

        TrackEventCoroutine(
            params,
            AppContextProvider.instance.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            ArrayList<Any>()
        ).also {
            // Tracking runs on Dispatchers.Default in the shared SDK scope, so the ad callback
            // does not block on it.
            AdsSdkConfig.scope.launch(Dispatchers.Default) { it.invoke() }
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        callback?.let { it.onAdImpression(false) }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Logger2.log("Native Ads mod onAdLoaded")
        val keyTimeLoad = IkmSdkUtils.elapsedTime(startTime).toString()
        val priority = "0"
        val adsStatus = StatusAdsResult.LOADED.value
        val adUnitId = AdUnitIds.adUnitId(AdsName.AD_MOB, adsDetail)

        // These are the same fields as the failure record except message and errorCode, with the
        // status set to LOADED.
        val params = arrayOf(
            "time" to keyTimeLoad,
            "priority" to priority,
            "adStatus" to adsStatus,
            "adUnitId" to adUnitId,
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            "adName" to AdsName.AD_MOB.value
        )

        TrackEventCoroutine(
            params,
            AppContextProvider.instance.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            ArrayList<Any>()
        ).also {
            AdsSdkConfig.scope.launch(Dispatchers.Default) { it.invoke() }
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        callback?.let { it.onAdOpened() }
    }
}

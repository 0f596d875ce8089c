/*
 * Handles AppLovin MAX native loader events for one load. A successful load runs the one-shot
 * callback stored in the shared reference, then clears it. Expiry destroys the loader and reports
 * a close. Failure clears the loaded-ad reference, reports the failure, destroys the loader and
 * logs a tracking event with elapsed time. The Ref holders let the creator and this listener share
 * and reset the same callback and ad slots.
 */
package com.google.sdk_bmik

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads2.AppContextProvider

class NativeMaxAdListener(
    private val loadCallbackRef: Ref.ObjectRef<((MaxAd) -> Unit)?>,
    private val adRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val failCallback: AdLoadListener?,
    private val adLoader: MaxNativeAdLoader,
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val listener: AdsEventListener?
) : MaxNativeAdListener() {
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        super.onNativeAdLoaded(nativeAdView, ad)
        // The callback is nulled after use, so a later load event with no new callback set does
        // nothing.
        val callback = loadCallbackRef.element
        if (callback != null) {
            callback.invoke(ad)
        }
        loadCallbackRef.element = null
        AppLogger.log("BaseNativeAds NativeMAX  onAdLoaded")
    }

    override fun onNativeAdExpired(p0: MaxAd) {
        super.onNativeAdExpired(p0)
        AppLogger.log("BaseNativeAds NativeMAX  onAdHidden")
        // Errors from destroy are swallowed, so the listener still receives the close notification
        // below.
        try {
            adLoader.destroy()
        } catch (e: Throwable) {
        }
        // Expiry is reported to the listener as a close, with false.
        listener?.onAdClosed(false)
    }

    override fun onNativeAdClicked(p0: MaxAd) {
        super.onNativeAdClicked(p0)
        listener?.onAdClicked(false)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        super.onNativeAdLoadFailed(adUnitId, error)
        // The ad slot is cleared first, so anything reading it after this failure finds no ad.
        adRef.element = null
        AppLogger.log("BaseNativeAds NativeMAX  onAdLoadFailed,code=" + error.code + ", me=" + error.message)
        // This is skipped when no failure listener was supplied.
        failCallback?.let { AdsCallbackHelper.notifyLoadFailed(it) }
        adLoader.destroy()
        val param = arrayOf(
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", error.message),
            Pair("errorCode", error.code.toString()),
            Pair("adUnitId", adsDetail.adUnitId(AdsName.AD_MAX.value)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_MAX_NORMAL.value),
            Pair("adName", AdsName.AD_MAX.value)
        )
        val context = AppContextProvider.instance.appContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val trackedParams = ArrayList<Pair<String, String>>()
        AdsSdkConfig.scope.launch(Dispatchers.Default) {
            TrackingEventLogger.log(context, eventName, param, trackedParams)
        }
    }
}

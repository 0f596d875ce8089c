/*
 * Handles a loaded native AD_MAX ad. It wraps the loader and ad in a NativeMaxAdHolder inside a
 * BaseLoadedAdsDto keyed by the AD_MAX unit id, publishes it through callbackRef and appends it to
 * the buffer's loadedAds list. It then notifies the load listener through AdsCallbackHelper and
 * sends an AD_LOG_TRACK event with load time and ad metadata from a coroutine on Dispatchers.IO.
 * invoke only forwards to onMaxAdLoaded, so the instance can be passed wherever a function is
 * expected.
 */
package com.google.sdk_bmik

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ads2.AppContextProvider

class NativeMaxLoadedListener(
    private val callbackRef: Ref.ObjectRef<BaseLoadedAdsDto<NativeMaxAdHolder>?>,
    private val adsDetail: AdsDetail,
    private val maxLoader: MaxNativeAdLoader,
    private val loadCallback: AdLoadListener?,
    private val startTime: Long,
    private val trackingHelper: LoadedAdsBuffer
) : Function1<MaxAd, Unit> {
    fun onMaxAdLoaded(maxAd: MaxAd) {
        callbackRef.element = BaseLoadedAdsDto<NativeMaxAdHolder>(
            adsDetail.adUnitId(AdsName.AD_MAX.value),
            true,
            NativeMaxAdHolder(maxLoader, maxAd)
        )
        callbackRef.element?.isLoaded = true
        val loaded: Boolean? = callbackRef.element?.isLoaded
        val hasAd = (callbackRef.element?.loadedAd) != null
        AppLogger.log("BaseNativeAds NativeMAX  onAdLoaded callback, add l1=$loaded,adv=$hasAd")
        // runCatching keeps a failure while adding to the buffer from stopping the listener call
        // and the tracking below.
        runCatching {
            trackingHelper.loadedAds.add(callbackRef.element!!)
        }
        loadCallback?.let { AdsCallbackHelper.onLoaded(it) }
        // priority is fixed at "0" and scriptName at NATIVE_MAX_NORMAL; time is the elapsed time
        // since startTime as computed by IkmSdkUtils.
        val params = arrayOf(
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to adsDetail.adUnitId(AdsName.AD_MAX.value),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_MAX_NORMAL.value,
            "adName" to AdsName.AD_MAX.value
        )
        val context: Context = AppContextProvider.instance.getAppContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        // The tracking task gets a copy of the params array and an empty extra list.
        val param = params.copyOf()
        val list = ArrayList<Any>()
        // The tracking event is sent in the background
        AdsSdkConfig.scope.launch(
            Dispatchers.IO,
            block = CustomizeTrackingTask(param, context, eventName, list)
        )
    }

    override fun invoke(maxAd: MaxAd) {
        onMaxAdLoaded(maxAd)
    }
}

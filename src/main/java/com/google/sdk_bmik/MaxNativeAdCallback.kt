/*
 * Listens to a MAX native ad loader and turns its events into this SDK's callbacks. A successful
 * load hands the ad to a one-shot handler kept in nativeAdHolder. A failed load clears
 * callbackHolder, notifies the load listener, destroys the loader and sends an ad-log tracking
 * event from a background coroutine. Clicks and expiry are forwarded to the event listener, and
 * expiry also destroys the loader.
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
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads2.AppContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class MaxNativeAdCallback(
    private val nativeAdHolder: Ref.ObjectRef<Any?>,
    private val callbackHolder: Ref.ObjectRef<Any?>,
    private val callback: AdLoadListener?,
    private val adLoader: MaxNativeAdLoader,
    private val startTime: Long,
    private val adDetail: AdsDetail,
    private val listener: AdsEventListener?
) : MaxNativeAdListener() {

    override fun onNativeAdClicked(ad: MaxAd) {
        super.onNativeAdClicked(ad)
        listener?.onAdClicked(false)
    }

    override fun onNativeAdExpired(ad: MaxAd) {
        super.onNativeAdExpired(ad)
        Logger2.log("BaseNativeAds NativeMAX  onAdHidden")
        // Destroy is wrapped so that a throw here does not keep onAdHidden from being called.
        runCatching {
            this.adLoader.destroy()
        }
        listener?.onAdHidden(false)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        super.onNativeAdLoadFailed(adUnitId, error)
        // Clearing the shared holder first drops whatever callback was waiting on this load.
        this.callbackHolder.element = null
        val sb = StringBuilder()
        sb.append("BaseNativeAds NativeMAX  onAdLoadFailed,code=")
        sb.append(error.code)
        sb.append(", me=")
        sb.append(error.message)
        Logger2.log(sb.toString())
        callback?.let {
            AdsCallbackHelper.notifyLoadFailed(callback)
        }
        this.adLoader.destroy()
        // Report the failed load to the ad log tracking event
        val adName = AdsName.AD_MAX
        // Time is measured from startTime, priority is fixed at 0, and the ad unit id is looked up
        // in adDetail under the MAX ad name.
        val params = arrayOf(
            Pair("time", IkmSdkUtils.elapsedTime(this.startTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", error.message),
            Pair("errorCode", error.code.toString()),
            Pair("adUnitId", adDetail.adUnitId(adName.value)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_MAX_NORMAL.value),
            Pair("adName", adName.value)
        )
        val context = AppContextProvider.instance.getAppContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any?>()
        // Tracking runs on the Default dispatcher, so this callback returns without waiting for
        // it; the list passed in starts empty.
        SdkScopes.trackingScope.launch(Dispatchers.Default, block = TrackEventTask(params, context, eventName, list))
    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        super.onNativeAdLoaded(nativeAdView, ad)
        (nativeAdHolder.element as ((MaxAd) -> Unit)?)?.invoke(ad)
        nativeAdHolder.element = null
        Logger2.log("BaseNativeAds NativeMAX  onAdLoaded")
    }
}

/*
 * Handles Google Mobile Ads callbacks for one AdMob native ad floor and reports them as SDK events
 * and tracking logs. Click, close, impression and open events go to the optional AdsEventListener.
 * On failure, it runs the fail callback held in a shared Ref, logs a LOAD_FAIL event with the
 * floor's priority and resolved ad unit id, and then clears that Ref. On a successful load, it
 * logs a LOADED event. Both log events are sent on the tracking scope with Dispatchers.Default.
 */
package com.google.sdk_bmik

import android.content.Context
import ads2.AppContextHolder
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * startTime feeds the elapsed-time field, adsFloorDetail supplies the priority and ad unit, and
 * failCallbackRef is a Ref that other code can also hold.
 */
class NativeAdmobListener2(
    private val startTime: Long,
    private val adsFloorDetail: AdsFloorDetail,
    private val failCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val adsListener: AdsEventListener?,
    private val helper: AdsHelper2
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        adsListener?.onClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adsListener?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        failCallbackRef.element?.invoke()
        AppLogger.log("BaseNativeAds NativeAdmob loadAdsNext: onAdFailedToLoad=${adsFloorDetail.priority},loadAdError=${loadAdError.message}")
        val adsName = AdsName.AD_MOB
        // The ad unit id comes from AdUnitResolver for the AdMob name and this floor. The event is
        // tagged with the normal AdMob native script name.
        val params = arrayOf(
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair("priority", adsFloorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", AdUnitResolver.resolveAdUnitId(adsName, adsFloorDetail)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair("adName", adsName.value)
        )
        val context: Context = AppContextHolder.instance.getAppContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        SdkScope.trackingScope.launch(Dispatchers.Default) {
            logTrackingEvent(params, context, eventName, list)
        }
        // Clearing the ref means later failures through it skip the callback unless something sets
        // it again.
        failCallbackRef.element = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adsListener?.onImpression(false)
    }

    /**
     * Success logs the same fields without message and errorCode, and leaves failCallbackRef
     * untouched.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        val adsName = AdsName.AD_MOB
        val params = arrayOf(
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair("priority", adsFloorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", AdUnitResolver.resolveAdUnitId(adsName, adsFloorDetail)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair("adName", adsName.value)
        )
        val context: Context = AppContextHolder.instance.getAppContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        SdkScope.trackingScope.launch(Dispatchers.Default) {
            logTrackingEvent(params, context, eventName, list)
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adsListener?.onOpened()
    }
}

/*
 * Forwards a native AdMob ad's lifecycle events to an optional event listener and records load
 * outcomes as tracking events. Each override calls the AdListener base method first, then
 * forwards; clicks, closes and impressions pass false, while opens pass nothing. Both load results
 * build the same tracking fields, with priority taken from the floor detail and time measured from
 * startTime, and failures add the error message and code. Only a failure fires and clears the
 * shared one-shot callback, after its tracking job is launched; a successful load leaves that
 * callback in place.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads2.AppContextHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NativeAdmobListener(
    private val startTime: Long,
    private val adsFloorDetail: AdsFloorDetail,
    private val callbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val eventListener: AdsEventListener?,
    private val trackerHelper: TrackingHelper
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        eventListener?.onAdClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        eventListener?.onAdClosed(false)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Logger2.log(
            "BaseNativeAds NativeAdmob fetAdsParallel: onAdFailedToLoad=" +
                adsFloorDetail.priority + ",loadAdError=" + error.message
        )
        val params = arrayOf(
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair("priority", adsFloorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", error.message),
            Pair("errorCode", error.code.toString()),
            Pair("adUnitId", FloorAdUnitIds.adUnitIdOf(AdsName.AD_MOB, adsFloorDetail)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
        val context = AppContextHolder.instance.appContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val items = ArrayList<Any>()

        // Launched on Dispatchers.Default without waiting, so the callback below runs without
        // waiting for tracking to finish.
        BackgroundDispatcher.scope.launch(
            Dispatchers.Default,
            block = TrackingCoroutine(params, context, eventName, items, null)
        )

        // Nulling after the call means a repeated failure event cannot run the callback a second
        // time.
        callbackRef.element?.invoke()
        callbackRef.element = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        eventListener?.onAdImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Uses the same fields as the failure event, minus message and errorCode, with status
        // LOADED.
        val params = arrayOf(
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair("priority", adsFloorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", FloorAdUnitIds.adUnitIdOf(AdsName.AD_MOB, adsFloorDetail)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
        val context = AppContextHolder.instance.appContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val items = ArrayList<Any>()

        BackgroundDispatcher.scope.launch(
            Dispatchers.Default,
            block = TrackingCoroutine(params, context, eventName, items, null)
        )
    }

    override fun onAdOpened() {
        super.onAdOpened()
        eventListener?.onAdOpened()
    }
}

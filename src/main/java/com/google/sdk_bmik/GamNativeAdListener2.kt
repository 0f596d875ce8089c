/*
 * Relays Ad Manager native ad events. Clicks, closes, impressions and opens go to the optional
 * event listener, while load success and failure are tracked. Each tracked event builds parameter
 * pairs with elapsed time, floor priority, status and ad unit, then runs a CustomizeTrackingTask
 * on a background coroutine in the shared SDK scope. On failure, the pending callback held in the
 * shared ref runs once and is then cleared.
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
import ads2.AppContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdUnitIdResolver.resolveAdUnitId

internal class GamNativeAdListener2(
    private val startTime: Long,
    private val floorDetail: AdsFloorDetail,
    private val loadCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val adListener: AdsEventListener?,
    private val adTracker: AdsHelper
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        adListener?.onClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adListener?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // The ref is read before tracking, so the pending failure callback runs first; it may
        // already be null if another holder of the ref cleared it.
        val loadFailCallback = loadCallbackRef.element
        loadFailCallback?.invoke()

        AppLogger.log(
            "BaseNativeAds NativeGam loadAdsNext: onAdFailedToLoad=${floorDetail.getPriority()},loadAdError=${loadAdError.message}"
        )
        // Failure parameters add the error message and numeric code, which the loaded event leaves
        // out.
        val params = arrayOf(
            "time" to IkmSdkUtils.elapsedSince(startTime).toString(),
            "priority" to floorDetail.getPriority().toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to resolveAdUnitId(
                AdsName.AD_MANAGER,
                floorDetail
            ),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            "adName" to AdsName.AD_MANAGER.value,
        )
        // Context and event name are read on the callback thread, before the coroutine is
        // launched, and the coroutine captures them.
        val context = AppContextProvider.instance.getContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val collected = ArrayList<Pair<String, String>>()
        // Tracking runs on Dispatchers.Default in AdsSdkConfig.scope, so this callback returns
        // without waiting for it.
        AdsSdkConfig.scope.launch(Dispatchers.Default) {
            CustomizeTrackingTask(
                params,
                context = context,
                eventName = eventName,
                collected = collected
            ).run()
        }

        // Clearing the ref means any later reader of it, such as clearCallbackAfterTimeout, finds
        // nothing and does not invoke the callback again.
        loadCallbackRef.element = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adListener?.onImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The loaded event uses the same keys as the failure event, minus message and errorCode,
        // with the LOADED status.
        val params = arrayOf(
            "time" to IkmSdkUtils.elapsedSince(startTime).toString(),
            "priority" to floorDetail.getPriority().toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to resolveAdUnitId(
                AdsName.AD_MANAGER,
                floorDetail
            ),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            "adName" to AdsName.AD_MANAGER.value,
        )
        val context = AppContextProvider.instance.getContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val collected = ArrayList<Pair<String, String>>()
        AdsSdkConfig.scope.launch(Dispatchers.Default) {
            CustomizeTrackingTask(
                params,
                context = context,
                eventName = eventName,
                collected = collected
            ).run()
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adListener?.onOpened()
    }
}

/*
 * Receives Google Mobile Ads callbacks for a mediated native ad load and turns them into SDK
 * events and tracking logs. Click, close, impression and open events go straight to the optional
 * AdsEventListener. A failed load notifies the fail callback, clears the owner's loading flag and
 * logs a LOAD_FAIL event. A successful load clears the flag and logs a LOADED event. Both log
 * events read the mediation detail through a shared Ref, so they see whatever value it holds when
 * the callback arrives, and they are sent on the tracking scope with Dispatchers.Default.
 */
package com.google.sdk_bmik

import android.content.Context
import ads2.AppContextHolder
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers

/**
 * startTime is the moment the load began and feeds the elapsed-time field. mediationDetailRef is
 * read only when a load result arrives.
 */
class MediationAdListener(
    private val owner: AdsHelper,
    private val startTime: Long,
    private val mediationDetailRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val failCallback: AdLoadListener?,
    private val adsListener: AdsEventListener?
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
        AppLogger.log("BaseNativeAds NativeGam : loadMediationAds onAdFailedToLoad,${loadAdError.message} \n$loadAdError")
        failCallback?.onAdFailedToLoad(false)
        // A failure clears the loading flag through AdsHelper.updateLoading, while onAdLoaded sets
        // owner.isLoading directly.
        AdsHelper.updateLoading(owner, false)

        // With no mediation detail, priority is logged as 0 and the ad unit id falls back to
        // empty. The id is trimmed of surrounding whitespace.
        val priority = mediationDetailRef.element?.priority ?: 0
        val adsUnitId = mediationDetailRef.element?.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: ""
        val params = arrayOf(
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair("priority", priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", adsUnitId),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_MEDIATION.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
        val context: Context = AppContextHolder.instance.getAppContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        // Tracking runs on Dispatchers.Default. The coroutine uses only params, context, eventName
        // and the empty list, all captured before launch.
        SdkScope.trackingScope.launch(Dispatchers.Default) {
            logTrackingEvent(params, context, eventName, list)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adsListener?.onImpression(false)
    }

    /**
     * Unlike the failure path, success calls neither failCallback nor adsListener, and its params
     * leave out message and errorCode.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        owner.isLoading = false

        val priority = mediationDetailRef.element?.priority ?: 0
        val adsUnitId = mediationDetailRef.element?.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: ""
        val params = arrayOf(
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair("priority", priority.toString()),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adsUnitId),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_MEDIATION.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
        val context: Context = AppContextHolder.instance.getAppContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        SdkScope.trackingScope.launch(Dispatchers.Default) {
            logTrackingEvent(params, context, eventName, list)
        }
        AppLogger.log("BaseNativeAds NativeGam : loadMediationAds onAdLoaded")
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adsListener?.onOpened()
    }
}

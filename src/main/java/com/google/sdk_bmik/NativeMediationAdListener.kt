/*
 * Bridges Google Mobile Ads AdListener callbacks for a native mediation load to the SDK's own
 * listeners and tracking. Load results clear the renderer's loading flag and send an ad-log
 * tracking event. That event holds the time elapsed since startTime, the mediation detail's
 * priority and its AdMob ad unit, plus fixed format and script names. Click, open, impression and
 * close callbacks are forwarded to the event listener with false as their flag. Tracking is
 * launched on the IO dispatcher in TrackingScope, so the callback thread does not wait for the
 * send.
 */
package com.google.sdk_bmik

import ads2.AppContextProvider
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NativeMediationAdListener(
    private val nativeAds: NativeAdRenderer2,
    private val startTime: Long,
    private val detailRef: Ref.ObjectRef<*>,
    private val loadListener: AdLoadListener?,
    private val adsListener: AdsEventListener?
) : AdListener() {

    /**
     * The load listener is told of the failure with false before the tracking event is built.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Logger.log("BaseNativeAds NativeAdmob : loadMediationAds onAdFailedToLoad," + loadAdError.message + " \n" + loadAdError)
        loadListener?.onAdFailedToLoad(false)
        nativeAds.setLoading(false)

        // detailRef is read when the callback runs. A null element gives priority 0 and an empty
        // ad unit id, while an element of another type throws ClassCastException.
        val param = arrayOf(
            Pair("time", IkmSdkUtils.timeSince(startTime).toString()),
            Pair("priority", "${(detailRef.element as SdkMediationDetail?)?.priority ?: 0}"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair(
                "adUnitId",
                (detailRef.element as SdkMediationDetail?)?.adUnitId(AdsName.AD_MOB.value)?.trim().orEmpty()
            ),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_MEDIATION.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
        // Context, event name and an empty extra list are resolved on the callback thread and
        // captured by the coroutine.
        val context = AppContextProvider.instance.getAppContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        TrackingScope.scope.launch(Dispatchers.IO) {
            TrackingEventSender.send(param, context, eventName, list)
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        nativeAds.setLoading(false)
        // Uses the same keys as the failure event except message and errorCode, with LOADED as the
        // status.
        val param = arrayOf(
            Pair("time", IkmSdkUtils.timeSince(startTime).toString()),
            Pair("priority", "${(detailRef.element as SdkMediationDetail?)?.priority ?: 0}"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair(
                "adUnitId",
                (detailRef.element as SdkMediationDetail?)?.adUnitId(AdsName.AD_MOB.value)?.trim().orEmpty()
            ),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_MEDIATION.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
        val context = AppContextProvider.instance.getAppContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        TrackingScope.scope.launch(Dispatchers.IO) {
            TrackingEventSender.send(param, context, eventName, list)
        }
        Logger.log("BaseNativeAds NativeAdmob : loadMediationAds onAdLoaded")
    }

    /**
     * This and the following callbacks only forward to the event listener; they send no tracking
     * event.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        adsListener?.onAdClicked(false)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adsListener?.onAdOpened()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adsListener?.onAdImpression(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adsListener?.onAdClosed(false)
    }

}

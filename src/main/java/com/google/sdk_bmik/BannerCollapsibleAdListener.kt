/*
 * Relays AdMob banner events for a collapsible banner load to an optional AdsEventListener,
 * passing false as the flag on click, close and impression. When a load fails, it falls back to
 * the loader's showBannerInGroup path for the same container and ad unit, then records a LOAD_FAIL
 * tracking event in the background. When a load succeeds, it runs the callbacks held in two shared
 * Ref holders and clears each one, so the code that built this listener learns of the load through
 * whatever it stored there.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads2.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class BannerCollapsibleAdListener(
    private val listener: AdsEventListener?,
    private val loader: BannerLoader,
    private val context: Context,
    private val container: ViewGroup,
    private val adUnitId: String,
    private val adName: String,
    private val adsDetail: AdsDetail,
    private val callback: AdLoadListener?,
    private val startTime: Long,
    private val loadedCallbackRef: Ref.ObjectRef<Function0<Unit>?>,
    private val secondCallbackRef: Ref.ObjectRef<Function0<Unit>?>,
) : AdListener() {
    override fun onAdClicked() {
        listener?.onAdClicked(false)
    }

    override fun onAdClosed() {
        // Code to be executed when an ad closes.
        listener?.onAdClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Code to be executed when an ad request fails.
        Logger2.log("BaseBannerAds BannerAdsMob : loadAndShowCollapsibleAds onAdFailedToLoad:$loadAdError")
        // The reload delay falls back to 0 when the ad detail carries no reloadTime.
        loader.showBannerInGroup(
            context, container, adUnitId, adName,
            adsDetail.reloadTime ?: 0L, adsDetail, listener, callback
        )
        // Priority is fixed at "0" for this path, and the elapsed time is measured from the
        // startTime given at construction.
        val bundle =
            arrayOf(
                "time" to IkmSdkUtils.elapsedSince(startTime).toString(),
                "priority" to "0",
                "adStatus" to StatusAdsResult.LOAD_FAIL.value,
                "message" to loadAdError.message,
                "errorCode" to loadAdError.code.toString(),
                "adUnitId" to adsDetail.adUnitId(AdsName.AD_MOB.value),
                "adFormat" to AdsType.BANNER_AD.value,
                "scriptName" to AdsScriptName.BANNER_ADMOB_COLLAPSIBLE.value,
                "adName" to AdsName.AD_MOB.value,
            )
        // The context and event name are read on the callback's thread, and only the tracking call
        // itself is moved to Dispatchers.Default in the SDK scope.
        val trackingContext = AppContextHolder.provider.currentContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        AdsSdkConfig.sdkScope.launch(Dispatchers.Default) {
            BaseTptTrackingEvent.trackEventTpt(bundle, trackingContext, eventName, list)
        }
    }

    override fun onAdImpression() {
        // Code to be executed when an impression is recorded for an ad.
        listener?.onAdImpression(false)
    }

    override fun onAdLoaded() {
        // Each ref is cleared right after it is invoked, so a later call does not fire the same
        // callback again; the repeated invocation below finds null unless the callback itself
        // stored a new one.
        loadedCallbackRef.element?.invoke()
        loadedCallbackRef.element = null
        Logger2.log("BaseBannerAds BannerAdsMob : ${StatusAdsResult.LOADED}")
        loadedCallbackRef.element?.invoke()
        loadedCallbackRef.element = null
        secondCallbackRef.element?.invoke()
        secondCallbackRef.element = null
    }

    override fun onAdOpened() {
        // Code to be executed when an ad opens an overlay that
        // covers the screen.

        listener?.onAdOpened()
    }
}

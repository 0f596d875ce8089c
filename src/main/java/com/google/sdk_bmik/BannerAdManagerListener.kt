/*
 * Passes Ad Manager banner callbacks on to the SDK. Clicks, impressions and open/close events go
 * to the optional event listener. Load results stop the loading helper and fire a success or
 * failure callback held in a shared Ref. The Refs are shared with whoever builds this listener, so
 * that code can assign callbacks or a loaded DTO after construction and see them used here.
 * Failures are also sent as AD_LOG_TRACK events from a background coroutine.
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
import ads2.AppContextHolder
import com.google.sdk_bmik.AppLogger.log

class BannerAdManagerListener(
    private val clickCallback: AdsEventListener?,
    private val loadingHelper: AdsGroup,
    private val failCallbackRef: Ref.ObjectRef<Function0<Unit>?>,
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val successCallbackRef: Ref.ObjectRef<Function0<Unit>?>,
    private val loadedDtoRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : AdListener() {

    override fun onAdClicked() {
        clickCallback?.onClicked(false)
    }

    override fun onAdClosed() {
        clickCallback?.onVisibilityChanged(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loadingHelper.stopLoading()
        log("BaseBannerAds BannerGam : loadAds onAdFailedToLoad:$loadAdError")
        // The callback is invoked and then cleared, so each assigned failure callback runs at most
        // once, even if another failure is reported.
        failCallbackRef.element?.invoke()
        failCallbackRef.element = null
        // Priority is fixed at "0" here. The error message and code are taken directly from
        // loadAdError.
        val metaData = arrayOf(
            "time" to IkmSdkUtils.elapsedTime(startTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to adsDetail.adUnitId(AdsName.AD_MANAGER.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMANAGER_NORMAL.value,
            "adName" to AdsName.AD_MANAGER.value,
        )
        val context = AppContextHolder.instance.getContext()
        val eventType = TrackingEventName.AD_LOG_TRACK.value
        // The coroutine gets its own copy of the array rather than metaData itself.
        val eventParams = metaData.copyOf()
        val trackedParams = ArrayList<Any>()
        // Tracking is launched in TrackingScope on Dispatchers.Default, so this callback returns
        // without waiting for it.
        TrackingScope.scope.launch(Dispatchers.Default) {
            BaseTptTrackingEvent.trackEventTpt(eventParams, context, eventType, trackedParams)
        }
    }

    override fun onAdImpression() {
        clickCallback?.onImpressed(false)
    }

    override fun onAdLoaded() {
        log("BaseBannerAds BannerGam : ${StatusAdsResult.LOADED}")
        loadingHelper.stopLoading()
        // Uses the same invoke-then-clear rule as the failure path. Afterwards, the loaded DTO's
        // listener, if one is set, is told that Ad Manager delivered the ad.
        successCallbackRef.element?.invoke()
        successCallbackRef.element = null
        loadedDtoRef.element?.listener?.onAdLoaded(AdsName.AD_MANAGER.value, null)
    }

    override fun onAdOpened() {
        clickCallback?.onVisibilityChanged(false)
    }
}

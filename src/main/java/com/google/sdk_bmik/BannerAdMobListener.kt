/*
 * Forwards a banner AdView's listener callbacks to an optional AdsEventListener and to mutable
 * references shared with whoever created the listener. On load failure it marks the BannerLoader
 * failed, fires the one-shot failure callback and clears it, then launches a TrackingCoroutine on
 * the IO dispatcher in AdsSdkConfig.scope with the elapsed time and error details. On load success
 * it clears isLoading, fires the one-shot loaded callback and clears it, then notifies the
 * listener of whatever DTO is in loadedDtoRef. The refs are read only when a callback arrives, so
 * the creator can fill or replace them after attaching the listener.
 */
package com.google.sdk_bmik

import ads2.AppContextProvider
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each Ref.ObjectRef is read at callback time, not at construction, and a null element turns the
 * matching step into a no-op.
 */
class BannerAdMobListener(
    private val callbackListener: AdsEventListener?,
    private val bannerAd: BannerLoader,
    private val failCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val mediationDetailRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val loadedCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedDtoRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : AdListener() {
    override fun onAdClicked() {
        callbackListener?.onAdsClicked(false)
    }

    override fun onAdClosed() {
        callbackListener?.onAdsClosedOrOpened(false)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        bannerAd.onLoadFailed()
        AppLogger.log("BaseBannerAds BannerAdsMob : loadMediationAds onAdFailedToLoad:$error")
        // Invoking and then nulling the ref makes the failure callback run at most once, even if
        // failure is reported again through this listener.
        failCallbackRef.element?.invoke()
        failCallbackRef.element = null
        val time = IkmSdkUtils.getElapsedTime(startTime).toString()
        val statusAdsResult = StatusAdsResult.LOAD_FAIL
        val mess = error.message
        val code = error.code.toString()
        // An empty ad unit id is logged when no mediation detail has been stored yet.
        val adUnitId = mediationDetailRef.element?.adUnitId(AdsName.AD_MOB.value) ?: ""
        val adFormat = AdsType.BANNER_AD
        val scriptName = AdsScriptName.BANNER_ADMOB_MEDIATION
        val adName = AdsName.AD_MOB
        // Priority is fixed at "0" on this mediation path, whereas the floor loader reports the
        // floor's own priority.
        val params = arrayOf(
            "time" to time,
            "priority" to "0",
            "adStatus" to statusAdsResult.value,
            "message" to mess,
            "errorCode" to code,
            "adUnitId" to adUnitId,
            "adFormat" to adFormat.value,
            "scriptName" to scriptName.value,
            "adName" to adName.value,
        )
        val context = AppContextProvider.instance.getAppContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        // Tracking is posted to IO in the SDK scope, so this callback returns without waiting for
        // the event to be sent.
        AdsSdkConfig.scope.launch(
            Dispatchers.IO,
            block = TrackingCoroutine(params, context, eventName, list),
        )
    }

    override fun onAdImpression() {
        callbackListener?.onAdsImpression(false)
    }

    override fun onAdLoaded() {
        AppLogger.log("BaseBannerAds BannerAdsMob : loadMediationAds start onAdLoaded")
        // The loader is marked idle before the loaded callback and the DTO listener run, so both
        // see isLoading as false.
        bannerAd.isLoading = false
        loadedCallbackRef.element?.invoke()
        loadedCallbackRef.element = null
        // Nothing is notified until some code stores a DTO in loadedDtoRef; FloorLoadedCallback is
        // one code path that writes a ref of this type.
        loadedDtoRef.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    override fun onAdOpened() {
        callbackListener?.onAdsOpened()
    }
}

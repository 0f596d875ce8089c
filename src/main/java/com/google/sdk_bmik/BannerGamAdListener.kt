/*
 * Listens to an ad manager banner's lifecycle and forwards clicks, closes and impressions to the
 * optional event listener with false, and opens with no argument. On failure it tells the loader,
 * fires and clears a pending callback held in a shared reference, and launches a LOAD_FAIL
 * tracking event with the error message and code. On success it clears the loader's loading flag,
 * fires and clears a separate callback, then notifies the listener stored on the loaded-ads
 * record. The references are shared with the code that builds this listener, and clearing each one
 * after calling it stops this listener from running the same callback twice.
 */
package com.google.sdk_bmik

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
import ads2.AppContextHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BannerGamAdListener(
    private val eventListener: AdsEventListener?,
    private val loader: BannerGamAds,
    private val timeoutTaskRef: Ref.ObjectRef<(() -> Unit)?>,
    private val timeoutDelay: Long,
    private val mediationAdRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val loadedCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAdsDtoRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : AdListener() {

    override fun onAdClicked() {
        eventListener?.onAdClicked(false)
    }

    override fun onAdClosed() {
        eventListener?.onAdClosed(false)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        BannerGamAds.handleLoadFailed(loader)
        Logger2.log("BaseBannerAds BannerGam : loadMediationAds onAdFailedToLoad:$error")
        // Invoking and then nulling the held callback makes it one-shot; a later failure finds
        // null and skips it.
        timeoutTaskRef.element?.invoke()
        timeoutTaskRef.element = null
        // The time field is computed by IkmSdkUtils.elapsedTime from the timeoutDelay value passed
        // to this listener.
        val params = arrayOf(
            Pair("time", IkmSdkUtils.elapsedTime(timeoutDelay).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", error.message),
            Pair("errorCode", error.code.toString()),
            Pair("adUnitId", mediationAdRef.element?.adUnitId(AdsName.AD_MANAGER.value).orEmpty()),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_MEDIATION.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
        val context = AppContextHolder.instance.appContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val items = ArrayList<Any>()

        BackgroundDispatcher.scope.launch(
            Dispatchers.Default,
            block = TrackingCoroutine(params, context, eventName, items, null)
        )
    }

    override fun onAdImpression() {
        eventListener?.onAdImpression(false)
    }

    override fun onAdLoaded() {
        Logger2.log("BaseBannerAds BannerGam : loadMediationAds start onAdLoaded")
        // The flag is cleared before the callbacks run, so they already see the loader as not
        // loading.
        loader.isLoading = false
        loadedCallbackRef.element?.invoke()
        loadedCallbackRef.element = null
        // Nothing is notified here if no loaded record has been set, or if that record has no
        // listener.
        loadedAdsDtoRef.element?.listener?.onAdLoaded(AdsName.AD_MANAGER.value, null)
    }

    override fun onAdOpened() {
        eventListener?.onAdOpened()
    }
}

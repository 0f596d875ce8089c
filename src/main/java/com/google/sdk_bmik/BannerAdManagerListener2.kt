/*
 * Relays Ad Manager banner events to an optional AdsEventListener and coordinates with the loader
 * through shared Ref holders. On failure it runs and clears the pending callback in timeoutRef,
 * then logs a tracking event with elapsed time, priority, error code and unit id from an IO
 * coroutine. On a successful load it runs and clears the callback in loadedCallbackRef. It then
 * tells the listener of any loaded-ads holder that the ad-manager network loaded.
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
import ads2.AppContextHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BannerAdManagerListener2(
    private val adsCallback: AdsEventListener?,
    private val timeoutRef: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val loadedCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAdsRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : AdListener() {

    /**
     * Clicks are always reported with the flag set to false.
     */
    override fun onAdClicked() {
        adsCallback?.onClicked(false)
    }

    override fun onAdClosed() {
        adsCallback?.onClosed(false)
    }

    public override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Logger2.log(
            "BaseBannerAds BannerGam : loadAndShowAds onAdFailedToLoad:" + loadAdError.message
        )
        // Nulling the ref right after the call means this listener fires a stored callback at most
        // once, even if the event repeats.
        timeoutRef.element?.invoke()
        timeoutRef.element = null
        val params = arrayOf(
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair(
                "priority", adsDetail.priority.toString()
            ),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", adsDetail.adUnitId(AdsName.AD_MANAGER.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_DEFAULT.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
        val context = AppContextHolder.getContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        // Tracking is launched in the shared scope on Dispatchers.IO, so this callback returns
        // without waiting for it.
        ScopeHolder.scope.launch(Dispatchers.IO) {
            TrackingCoroutine(params, context, eventName, ArrayList<Any>()).run()
        }
    }

    override fun onAdImpression() {
        adsCallback?.onImpression(false)
    }

    override fun onAdLoaded() {
        Logger2.log("BaseBannerAds BannerGam : " + StatusAdsResult.LOADED)
        // This is invoked and cleared as in the failure path, so a stored loaded callback also
        // fires at most once from here.
        loadedCallbackRef.element?.invoke()
        loadedCallbackRef.element = null
        if (loadedAdsRef.element != null) {
            loadedAdsRef.element?.listener?.onAdLoaded(AdsName.AD_MANAGER.value, null)
        }
    }

    override fun onAdOpened() {
        adsCallback?.onClosed(false)
    }
}

/*
 * Bridges banner ad callbacks to the app. Clicks, closes, impressions and opens go straight to the
 * optional event listener, passing false where the call takes an argument. Both load outcomes
 * first clear the loader's loading flag. A failure runs and clears the shared timeout task, then
 * logs an analytics event with the elapsed time, error message, code and ad unit. A success runs
 * and clears the shared loaded callback, then notifies the listener of the stored loaded ad. The
 * Ref holders are shared with the code that built this listener, so later changes to them are seen
 * here.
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
import ads2.AppContextProvider
import kotlin.jvm.internal.Ref

internal class BannerAdMobListener2(
    private val listener: AdsEventListener?,
    private val loader: BannerLoader,
    private val timeoutTask: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val loadedCallback: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAd: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : AdListener() {
    override fun onAdClicked() {
        listener?.onClick(false)
    }
    override fun onAdClosed() {
        listener?.onClose(false)
    }
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loader.isLoading = false
        AppLogger.log("BaseBannerAds BannerAdsMob : loadAds onAdFailedToLoad:$loadAdError")
        timeoutTask.element?.invoke()
        // Cleared right after running, so a repeated failure callback finds null and cannot run
        // the timeout task a second time.
        timeoutTask.element = null
        AnalyticsUtils.trackEventAds(
            AppContextProvider.appContext.context(), TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.elapsedSince(startTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.getMessage()),
            Pair("errorCode", loadAdError.getCode().toString()),
            Pair(
                "adUnitId",
                adsDetail.adUnitId(AdsName.AD_MOB.value)
            ),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
    }
    override fun onAdImpression() {
        listener?.onImpression(false)
    }
    override fun onAdLoaded() {
        AppLogger.log("BaseBannerAds BannerAdsMob : " + StatusAdsResult.LOADED)
        loader.isLoading = false
        loadedCallback.element?.invoke()
        // Cleared for the same reason, so a second load callback does not repeat the loaded
        // action.
        loadedCallback.element = null
        // Does nothing while no loaded ad, or no listener on it, has been stored in the shared
        // holder.
        loadedAd.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }
    override fun onAdOpened() {
        listener?.onOpened()
    }
}

/*
 * Relays AdMob banner events for one floor, described by floorDetail, to an optional
 * AdsEventListener, calling each AdListener super method first. A load failure runs and clears the
 * callback in failedCallbackRef, then posts a tracking event from an IO coroutine with elapsed
 * time, floor priority, error and unit id. A successful load runs and clears loadedCallbackRef's
 * callback and notifies the listener of the shared loaded-ads holder, passing the AdMob network
 * name. Both refs are shared with the caller, which sees them emptied after use.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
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

internal class BannerAdmobListener(
    private val loadedCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAdsRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val floorDetail: AdsFloorDetail,
    private val failedCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val adsCallback: AdsEventListener?
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        adsCallback?.onClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adsCallback?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Logger2.log("BaseBannerAds BannerAdsMob fetAdsParallel: onAdFailedToLoad=" + floorDetail.priority + ",loadAdError=" + loadAdError.message)
        // Reading and then nulling the ref means this callback fires at most once from this
        // listener.
        failedCallbackRef.element?.invoke()
        failedCallbackRef.element = null
        val params = arrayOf(
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair(
                "priority", floorDetail.priority.toString()
            ),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", floorDetail.adUnitId(AdsName.AD_MOB.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_FLOOR1.value),
            Pair("adName", AdsName.AD_MOB.value)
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
        super.onAdImpression()
        adsCallback?.onImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        loadedCallbackRef.element?.invoke()
        loadedCallbackRef.element = null
        // Only a present loaded-ads holder gets the notice, and its listener may still be null.
        if (loadedAdsRef.element != null) {
            loadedAdsRef.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adsCallback?.onOpened()
    }
}

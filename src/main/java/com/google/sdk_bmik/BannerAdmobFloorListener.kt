/*
 * Listens to one AdMob banner floor during a parallel floor load. On load and on failure it runs a
 * one-shot task held in a shared Ref and then clears it, so a repeated event of the same kind runs
 * nothing. A successful load also notifies the listener of the ad held in loadedAdRef. A failure
 * also sends an AD_LOG_TRACK event carrying the floor's priority and error details. Click, close,
 * impression and open events are forwarded to the optional AdsEventListener.
 */
package com.google.sdk_bmik

import android.content.Context
import ads2.AppContextHolder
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Ref holders are shared with the code that builds this listener, so their elements can change
 * or be null by the time an event arrives.
 */
class BannerAdmobFloorListener(
    val onLoadedTask: Ref.ObjectRef<(() -> Unit)?>,
    val loadedAdRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    val floorDetail: AdsFloorDetail,
    val onFailTask: Ref.ObjectRef<(() -> Unit)?>,
    val startTime: Long,
    val listener: AdsEventListener?,
): AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onAdClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.onAdClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.log("""BaseBannerAds BannerAdsMob fetAdsParallel: onAdFailedToLoad=${floorDetail.priority},loadAdError=${loadAdError.message}""")
        onFailTask.element?.invoke()
        // Nulled after running, so this task runs at most once through this listener.
        onFailTask.element = null
        val params = arrayOf(
            "time" to IkmSdkUtils.k(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to floorDetail.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_FLOOR2.value,
            "adName" to AdsName.AD_MOB.value
        )
        val context: Context? = AppContextHolder.getAppContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        // Launched on trackingScope and not awaited.
        SdkScopes.trackingScope.launch(Dispatchers.Default) {
            TrackingEventSender.send(params, context, eventName, list)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onAdImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The loaded task runs before the loaded notification below.
        onLoadedTask.element?.invoke()
        onLoadedTask.element = null
        // If loadedAdRef holds nothing or its listener is null, no loaded notification is sent.
        loadedAdRef.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.onAdOpened()
    }
}

/*
 * Forwards the AdMob events of one banner floor priority to an optional AdsEventListener and
 * handles how that load turns out. The two Ref holders are shared with the code that starts the
 * load. On failure, the pending timeout task runs and is cleared, and a LOAD_FAIL tracking event
 * with the error code, message and elapsed time is sent on a background coroutine. On success, the
 * pending reload task runs and is cleared, and the listener of the loaded ad is told that AdMob
 * loaded.
 */
package com.google.sdk_bmik

import ads2.AppContextProvider
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class BannerFloorAdListener(
    private val reloadTask: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAd: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val floorDetail: AdsFloorDetail,
    private val timeoutTask: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val listener: AdsEventListener?
) : AdListener() {
    public override fun onAdClicked() {
        super.onAdClicked()
        listener?.onAdClicked(false)
    }

    public override fun onAdClosed() {
        super.onAdClosed()
        listener?.onAdClosed(false)
    }

    public override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.logE(
            "BaseBannerAds BannerAdsMob loadAdsCollapseNext: onAdFailedToLoad=" +
                floorDetail.priority + ",loadAdError=" + loadAdError.message
        )
        // Clearing the holder after the call keeps a later callback from running the same task
        // again.
        timeoutTask.element?.invoke()
        timeoutTask.element = null
        val elapsed = IkmSdkUtils.getElapsedTime(startTime)
        val context = AppContextProvider.instance.getContext()
        val trackingEventName = com.meltato.android.sdk.model.dto.TrackingEventName.AD_LOG_TRACK.value
        val name = AdsName.AD_MOB
        // The parameters are collected on the callback thread, so the coroutine only has to send
        // them.
        val params = arrayOf(
            "time" to elapsed.toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to com.meltato.android.sdk.model.dto.StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to floorDetail.adUnitId(name.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_FLOOR2.value,
            "adName" to name.value
        )
        // Tracking runs on Dispatchers.Default in the SDK scope, so the ad callback never waits
        // for it.
        AdsSdkConfig.scope.launch(Dispatchers.Default) {
            TrackingCoroutine(params, context, trackingEventName, ArrayList<Any>()).run()
        }
    }

    public override fun onAdImpression() {
        super.onAdImpression()
        listener?.onAdImpression(false)
    }

    public override fun onAdLoaded() {
        super.onAdLoaded()
        reloadTask.element?.invoke()
        reloadTask.element = null
        // If the loaded ad or its listener is null, the notification is skipped.
        loadedAd.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    public override fun onAdOpened() {
        super.onAdOpened()
        listener?.onAdOpened()
    }
}

/*
 * Acts as the Google Ad Manager AdListener for a native ad loaded from a single floor. Click,
 * close, impression and open events are relayed to the optional AdsEventListener, and click,
 * dismiss and impression carry false as their argument. Load and failure events launch tracking
 * coroutines on Dispatchers.Default that carry the floor priority, the elapsed time since
 * startTime and the ad unit id resolved for AD_MANAGER from the floor. A failure also fires a
 * one-shot callback kept in a Ref that may be shared with other code.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads2.AppContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class NativeGamAdListener2(
    private val startTime: Long,
    private val floorDetail: AdsFloorDetail,
    private val callbackHolder: Ref.ObjectRef<(() -> Unit)?>,
    private val adsListener: AdsEventListener?,
    private val nativeAdsLoader: AdsWidgetBuilder
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        adsListener?.onAdsClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adsListener?.onAdsDismiss(false)
    }

    /**
     * Besides the common fields, failure tracking adds the SDK error message and numeric code,
     * both converted to strings.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.log("BaseNativeAds " + "NativeGam " + "fetAdsParallel: " + "onAdFailedToLoad=${floorDetail.priority},loadAdError=${loadAdError.message}")
        AdsSdkConfig.scope.launch(
            Dispatchers.Default,
            block = TrackingCoroutine(
                arrayOf(
                    "time" to IkmSdkUtils.calculateElapsedTime(startTime)
                        .toString(),
                    "priority" to floorDetail.priority.toString(),
                    "adStatus" to StatusAdsResult.LOAD_FAIL.value,
                    "message" to loadAdError.message,
                    "errorCode" to loadAdError.code.toString(),
                    "adUnitId" to AdUnitIdResolver.resolveAdUnitId(
                        AdsName.AD_MANAGER,
                        floorDetail
                    ),
                    "adFormat" to AdsType.NATIVE_AD.value,
                    "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
                    "adName" to AdsName.AD_MANAGER.value
                ),
                AppContextProvider.getAppContext(),
                TrackingEventName.AD_LOG_TRACK.value,
                ArrayList<Any>(),
                null
            )
        )
        // The callback is invoked and then cleared, so it runs at most once even if failure is
        // reported again. Because the Ref is shared, every other holder also sees it gone.
        callbackHolder.element?.invoke()
        callbackHolder.element = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adsListener?.onAdsImpression(false)
    }

    /**
     * A success only records tracking and leaves callbackHolder untouched, so the pending failure
     * callback is neither run nor cleared here.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        AdsSdkConfig.scope.launch(
            Dispatchers.Default,
            block = TrackingCoroutine(
                arrayOf(
                    "time" to IkmSdkUtils.calculateElapsedTime(startTime)
                        .toString(),
                    "priority" to floorDetail.priority.toString(),
                    "adStatus" to StatusAdsResult.LOADED.value,
                    "adUnitId" to AdUnitIdResolver.resolveAdUnitId(
                        AdsName.AD_MANAGER,
                        floorDetail
                    ),
                    "adFormat" to AdsType.NATIVE_AD.value,
                    "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
                    "adName" to AdsName.AD_MANAGER.value
                ),
                AppContextProvider.getAppContext(),
                TrackingEventName.AD_LOG_TRACK.value,
                ArrayList<Any>(),
                null
            )
        )
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adsListener?.onAdsOpened()
    }
}

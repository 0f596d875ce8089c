/*
 * Handles a successful AppLovin MAX native load by wrapping the loader and the loaded ad in a
 * BaseLoadedAdsDto. It publishes that record through the caller's shared Ref holder and appends it
 * to the buffer's loaded list. It then notifies the optional listener and launches a tracking
 * coroutine on Dispatchers.Default that logs elapsed time and fixed MAX identifiers. Implementing
 * (MaxAd) -> Unit lets an instance be passed wherever a success lambda is expected.
 */
package com.google.sdk_bmik

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads2.AppContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class MaxNativeLoadCallback(
    private val holder: Ref.ObjectRef<BaseLoadedAdsDto<NativeMaxAdHolder?>?>,
    private val adsDetail: AdsDetail,
    private val nativeAdLoader: MaxNativeAdLoader,
    private val listener: AdLoadListener?,
    private val startTime: Long,
    private val adsBuffer: LoadedAdsBuffer
) : (MaxAd) -> Unit {

    override fun invoke(p1: MaxAd) {
        p1.onMaxAdLoaded()
    }

    private fun MaxAd.onMaxAdLoaded() {
        val ad = this
        // Each success overwrites the caller-visible Ref, so the caller sees only the most recent
        // ad and its ad unit id under the MAX name.
        holder.element = BaseLoadedAdsDto(
            adsDetail.adUnitId(AdsName.AD_MAX.value), true, NativeMaxAdHolder(
                nativeAdLoader,
                ad
            )
        )
        holder.element?.isLoaded = true
        AppLogger.log(
            "BaseNativeAds " + "NativeMAX  " +
                    "onAdLoaded callback, add l1=${holder.element?.isLoaded}" + ",adv=${holder.element?.loadedAd != null}"
        )
        // The record was assigned just above, so !! holds here. A failure to add it to the buffer
        // is swallowed, and the listener and tracking still run.
        kotlin.runCatching {
            adsBuffer.loadedAds().add(holder.element!!)
        }
        listener?.run {
            AdsCallbackHelper.notifyAdLoaded(this)
        }
        // The tracking call runs on Dispatchers.Default off the caller's thread. Priority is
        // always "0" because this MAX path has no floor priority, and time is measured from the
        // startTime passed by the caller.
        AdsSdkConfig.scope.launch(
            Dispatchers.Default,
            block = TrackingCoroutine(
                arrayOf(
                    "time" to IkmSdkUtils.calculateElapsedTime(startTime)
                        .toString(),
                    "priority" to "0",
                    "adStatus" to StatusAdsResult.LOADED.value,
                    "adUnitId" to adsDetail.adUnitId(AdsName.AD_MAX.value),
                    "adFormat" to AdsType.NATIVE_AD.value,
                    "scriptName" to AdsScriptName.NATIVE_MAX_NORMAL.value,
                    "adName" to AdsName.AD_MAX.value
                ),
                AppContextProvider.getAppContext(),
                TrackingEventName.AD_LOG_TRACK.value,
                ArrayList<Any>(),
                null
            )
        )
    }

}

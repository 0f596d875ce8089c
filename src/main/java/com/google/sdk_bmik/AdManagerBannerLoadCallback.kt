/*
 * Handles a finished Ad Manager banner load during parallel floor loading. It wraps the view in a
 * loaded-ad record and publishes it in two places, the shared result holder and the owner's loaded
 * list. It then decides whether the owner can stop loading and tell the listener. Last, it sends a
 * tracking event in the background. Callers run it as a no-argument function through invoke.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.DebugLog
import ads2.AppContextProvider
import com.google.sdk_bmik.AdUnitIdResolver.resolveAdUnitId

/** Callback khi Ad Manager banner loaded (fetAdsParallel). */
class AdManagerBannerLoadCallback(
	private val owner: BannerGamAds,
	private val floorDetail: AdsFloorDetail,
	private val adManagerView: AdManagerAdView,
	private val attemptCounter: Ref.IntRef,
	private val maxAttempts: Int,
	private val listener: AdLoadListener?,
	private val startTime: Long,
	private val resultHolder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : () -> Unit {

	fun notifyLoaded() {
		val adUnitId = resolveAdUnitId(AdsName.AD_MANAGER, floorDetail)
		val baseAds = BaseLoadedAdsDto(
			adUnitId,
			true,
			adManagerView,
			floorDetail.priority,
		).also {
			resultHolder.element = it
			owner.addLoadedAd(it)
			DebugLog.i(
				"BaseBannerAds BannerGam fetAdsParallel onAdLoaded add ads priority=",
				floorDetail.priority
			)
		}
		// Loading stops once every attempt has finished. For example, with maxAttempts 3 the third
		// completed callback raises the shared counter to 3.
		if (++attemptCounter.element == maxAttempts) {
			owner.stopLoading()
			listener?.let { AdsCallbackHelper.notifyLoaded(it) }
		} else {
			// Otherwise this record's position in the loaded list is found by comparing each adId
			// with this floor's ad unit id. Loading stops early if any earlier entry is already
			// loaded: for the list [A loaded, this], index is 1 and A at 0 qualifies. If no entry
			// matches, index is -1, the range is empty and nothing stops.
			val index = owner.getLoadedAds().indexOfFirst {
				it.adId == floorDetail.adUnitId(AdsName.AD_MANAGER.value)
			}
			if ((0 until index).any {
					owner.getLoadedAds().getOrNull(it)?.isLoaded == true
				}) {
				owner.stopLoading()
				listener?.let { AdsCallbackHelper.notifyLoaded(it) }
			}
		}
		// This tracking step runs after the stop decision, whichever way it went, and records the
		// time elapsed since startTime.
		val params = arrayOf(
			Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
			Pair("priority", floorDetail.priority.toString()),
			Pair("adStatus", StatusAdsResult.LOADED.value),
			Pair("adUnitId", floorDetail.adUnitId(AdsName.AD_MANAGER.value)),
			Pair("adFormat", AdsType.BANNER_AD.value),
			Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_FLOOR1.value),
			Pair("adName", AdsName.AD_MANAGER.value),
		)
		val context: Context = AppContextProvider.instance.getAppContext()
		val eventName = TrackingEventName.AD_LOG_TRACK.value
		// The launch is fire-and-forget on the IO dispatcher, so notifyLoaded returns without
		// waiting for tracking.
		AdsSdkConfig.scope.launch(
			Dispatchers.IO,
			block = CustomizeTrackingTask(params, context, eventName, ArrayList(), null)
		)
	}

	override fun invoke() {
		notifyLoaded()
	}
}

/*
 * Handles a finished AdMob banner load. It records the view as a loaded ad in the result holder
 * and in the owner's list, and tells the listener at once. Then it logs a tracking event in the
 * background. Unlike the Ad Manager path, it keeps no attempt counter and never checks whether an
 * earlier ad is already loaded.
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
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.DebugLog
import ads2.AppContextProvider
import com.google.sdk_bmik.AdUnitIdResolver.resolveAdUnitId

/** Callback khi AdMob banner loaded. */
class AdMobBannerLoadCallback(
	private val owner: AdMobBannerManager,
	private val floorDetail: AdsFloorDetail,
	private val adView: AdView,
	private val listener: AdLoadListener?,
	private val startTime: Long,
	private val resultHolder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : () -> Unit {

	fun notifyLoaded() {
		AppLogger.log("BaseBannerAds BannerAdsMob : ${StatusAdsResult.LOADED}")
		val adUnitId = resolveAdUnitId(AdsName.AD_MOB, floorDetail)
		val baseLoadedDto = BaseLoadedAdsDto(
			adUnitId,
			true,
			adView,
			floorDetail.priority,
		).also {
			// The shared holder is set before the owner's list is updated, so code reading the
			// holder sees this record.
			resultHolder.element = it
			owner.addLoadedAd(it)
			DebugLog.i(
				"BaseBannerAds BannerAdsMob loadAdsNext onAdLoaded add ads priority=",
				floorDetail.priority
			)
		}
		DebugLog.i(
			"BaseBannerAds BannerAdsMob loadAdsNext onAdLoaded priority=",
			floorDetail.priority
		)
		// The listener is notified on every successful load, even when other floors are still
		// loading.
		listener?.let { AdsCallbackHelper.notifyLoaded(it) }

		// The event reports this floor's priority, its ad unit id and the elapsed time since
		// startTime.
		val params = arrayOf(
			Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
			Pair("priority", floorDetail.priority.toString()),
			Pair("adStatus", StatusAdsResult.LOADED.value),
			Pair("adUnitId", floorDetail.adUnitId(AdsName.AD_MOB.value)),
			Pair("adFormat", AdsType.BANNER_AD.value),
			Pair("scriptName", AdsScriptName.BANNER_ADMOB_FLOOR2.value),
			Pair("adName", AdsName.AD_MOB.value),
		)
		val context: Context = AppContextProvider.instance.getAppContext()
		val eventName = TrackingEventName.AD_LOG_TRACK.value
		// The tracking task runs on the IO dispatcher in the SDK scope, and this method does not
		// wait for it.
		AdsSdkConfig.scope.launch(
			Dispatchers.IO,
			block = CustomizeTrackingTask(params, context, eventName, ArrayList(), null)
		)
	}

	override fun invoke() {
		notifyLoaded()
	}
}

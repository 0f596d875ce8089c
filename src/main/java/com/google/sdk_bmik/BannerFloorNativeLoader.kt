/*
 * Picks how a native ad is loaded for one ad unit from the banner-floor config passed to invoke. A
 * config whose adsName is not the AdMob value goes straight to helper.loadAdmobNative; otherwise
 * floors are filtered against the ads the helper already holds, and loadMode chooses between a
 * single loadNativeAds call and handing the kept floors to AdsHelper2.loadParallelAds or
 * loadSequentialAds.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

internal class BannerFloorNativeLoader(
    private val helper: AdsHelper2,
    private val activityRef: Context,
    private val adUnitId: String,
    private val callback: AdsDetail,
    private val onLoadFailed: AdsEventListener?,
    private val onLoadSuccess: AdLoadListener,
    private val sequentialTag: String
) : (BannerFloorAdsDto?) -> Unit {
    override fun invoke(native: BannerFloorAdsDto?) {
        loadCustomModeAds(native)
    }

    private fun loadCustomModeAds(native: BannerFloorAdsDto?) {
        // A null config also takes this branch, because null never equals the AdMob value.
        if (native?.adsName != AdsName.AD_MOB.value) {
            helper.loadAdmobNative(activityRef, adUnitId, callback, onLoadFailed, onLoadSuccess)
            AppLogger.log("BaseNativeAds NativeAdmob loadCustomModeAds stack normal 1")
            return
        }
        val maxPriority =
            native?.natives?.maxOfOrNull { it.priority } ?: 0
        val filteredList = ArrayList<AdsFloorDetail>()
        native?.natives?.forEach {
            // A floor is dropped when a loaded ad already has its priority, unless that priority
            // is the highest. For example, with floors 1, 2 and 3 and loaded ads at 2 and 3, floor
            // 2 is dropped and floors 1 and 3 are kept.
            val isExistedInStack = helper.getLoadedAds().any { item ->
                item.priority == it.priority
                        && item.priority != maxPriority
            }
            if (!isExistedInStack) {
                filteredList.add(it)
            }
        }
        AppLogger.log("BaseNativeAds NativeAdmob loadCustomModeAds mode=${native?.loadMode},size=${filteredList.size}")
        // If every floor was dropped, this falls back to one normal load.
        if (native?.loadMode == OpenAdsType.NORMAL.value || filteredList.isEmpty()) {
            helper.loadNativeAds(activityRef, adUnitId, callback, onLoadFailed, onLoadSuccess)
            AppLogger.log("BaseNativeAds NativeAdmob loadCustomModeAds stack normal")
            return
        }
        if (native?.loadMode == OpenAdsType.PARALLEL.value) {
            AdsHelper2.loadParallelAds(
                helper, activityRef, adUnitId, onLoadFailed,
                filteredList, onLoadSuccess
            )
        } else if (native?.loadMode == OpenAdsType.SEQUENTIALLY.value) {
            AdsHelper2.loadSequentialAds(
                helper, activityRef, adUnitId, onLoadFailed,
                filteredList, sequentialTag, onLoadSuccess
            )
        } else {
            AppLogger.log("BaseNativeAds NativeAdmob loadCustomModeAds stack normal")
            helper.loadNativeAds(activityRef, adUnitId, callback, null, onLoadSuccess)
        }
    }
}

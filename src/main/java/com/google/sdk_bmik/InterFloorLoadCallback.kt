/*
 * Takes an interstitial floor config and asks the shared AdsLoadQueue to load its floors for the
 * default interstitial placement. The config is acted on only when ads may load and its adsName
 * matches the AD_MANAGER value. Floors are then trimmed against the queue's loaded ads before
 * being handed to loadAds together with the activity and listener.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.utils.IkmSdkUtils

class InterFloorLoadCallback(
    private val controller: AdsLoadQueue,
    private val activity: Activity,
    private val listener: InterstitialListener,
) : (InterFloorAdsDto?) -> Unit {

    private val placement = "default_inter_screen"

    /**
     * Example: floor priorities 1, 2, 3 and one loaded ad at 2 give maxPriority 3, so nothing is
     * skipped. Floor 2 is dropped as a duplicate, and floors 1 and 3 are loaded.
     */
    private fun loadCustomInAppModeAds(dto: InterFloorAdsDto?) {
        if (!IkmSdkUtils.canLoadAds()) return

        if (dto?.adsName == AdsName.AD_MANAGER.value) {
            // Floors with priority 0 or below are never loaded. If none remain, maxPriority is 0
            // and any loaded ad with a priority of at least 0 causes a skip.
            val inters = dto?.inters?.filter { it.priority > 0 }
            val maxPriority = inters?.maxOfOrNull { it.priority } ?: 0

            // Nothing to load when an ad of the highest floor (or better) is already loaded.
            val shouldSkip = controller.loadedAds().any { detail ->
                detail.priority >= maxPriority
            }
            if (shouldSkip) return

            // Drops each floor whose priority is already held by a loaded ad, which avoids loading
            // the same floor twice.
            val filteredInters = ArrayList<AdsFloorDetail>().apply {
                for (detail in inters.orEmpty()) {
                    val isDuplicate = controller.loadedAds().any { loader ->
                        loader.priority == detail.priority && loader.priority != maxPriority
                    }
                    if (!isDuplicate) add(detail)
                }
            }

            AppLogger.info("InterstitialAdGam  loadCustomInAppModeAds mode=${dto?.loadMode},size=${filteredInters.size}")
            controller.loadAds(activity, placement, filteredInters, placement, listener)
        }
    }

    override fun invoke(p1: InterFloorAdsDto?) {
        loadCustomInAppModeAds(p1)
    }
}

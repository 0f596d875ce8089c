/*
 * Decides which AdMob interstitial floors to request after a floor config arrives, and hands the
 * chosen entries to AdsLoadController.loadAds under a fixed screen name.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.utils.IkmSdkUtils

class InterFloorLoadCallback2(
    private val interManager: AdsLoadController,
    private val activity: Activity,
    private val callback: NoOpAdListener
) : (InterFloorAdsDto?) -> Unit {

    private val screenName = "default_inter_screen"

    override fun invoke(dto: InterFloorAdsDto?) {
        loadFloorAds(dto)
    }

    private fun loadFloorAds(dto: InterFloorAdsDto?) {
        // Nothing happens when the SDK says ads cannot be loaded, or when the config is null or
        // not for AdMob.
        if (!IkmSdkUtils.canLoadAds()) return

        if (dto?.adsName == AdsName.AD_MOB.value) {
            // Floors with non-positive priority are never requested.
            val filteredAds = dto?.inters
                ?.filter { it.priority > 0 }
                ?.let { ArrayList(it) }

            val maxPriority = filteredAds?.maxOfOrNull { it.priority } ?: 0

            // If the controller already holds an ad at or above the highest requested priority, no
            // load starts. With no entries the maximum is 0, so any loaded ad of non-negative
            // priority stops it.
            val isHighPriorityLoaded =
                interManager.loadedAds.any { it.priority >= maxPriority } == true
            if (isHighPriorityLoaded) return

            // Drops floors whose priority is already loaded, except the top priority. Example:
            // floors 3, 2, 0 and 1 with a loaded ad of priority 2 give maximum 3, so 3 and 1 are
            // requested.
            val filteredOutput = if (filteredAds != null) {
                ArrayList(filteredAds.filter { ad ->
                    interManager.loadedAds.none {
                        it.priority == ad.priority && it.priority != maxPriority
                    } == true
                })
            } else {
                ArrayList()
            }

            AppLogger.log("InterstitialAdMob  loadCustomInAppModeAds mode=${dto?.loadMode},size=${filteredOutput.size}")
            AdsLoadController.loadAds(
                interManager, activity,
                screenName, filteredOutput, screenName, callback
            )
        }
    }
}

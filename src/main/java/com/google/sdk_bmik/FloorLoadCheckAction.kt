/*
 * Each invoke counts one finished floor for a banner AdsGroup. When the count reaches targetCount,
 * loading ends and the result depends on whether any ad in loadedAds is loaded. Before that point,
 * a loaded ad ahead of this floor's position ends the wait early. For example, with index 0 loaded
 * and a report from the floor at index 2, the group succeeds before the last floor reports.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlin.jvm.internal.Ref

class FloorLoadCheckAction(
    val counter: Ref.IntRef,
    val targetCount: Int,
    val adsGroup: AdsGroup,
    val resultCallback: AdLoadListener?,
    val floorDetail: AdsFloorDetail
): () -> Unit {
    override fun invoke() {
        val newCount = counter.element + 1
        counter.element = newCount
        // The check is for equality, so a count that goes past targetCount takes the early-exit
        // branch.
        if(newCount == targetCount) {
            // Every floor has reported back
            adsGroup.setLoading(false)
            if(adsGroup.loadedAds.firstOrNull { g -> g.isLoaded} != null) {
                resultCallback?.onAdLoaded(false)
            } else {
                resultCallback?.onAdFailedToLoad(false)
            }
        } else {
            // A higher-priority floor that is already loaded ends the wait early
            val currIndex = adsGroup.loadedAds
                .indexOfFirst { l -> l.adId == floorDetail.adUnitId(AdsName.AD_MANAGER.value) }
            // If no entry matches this floor's id (index -1) or it is first (index 0), the range
            // is empty and nothing happens.
            for(i in 0 until currIndex) {
                val bannerAd = adsGroup.loadedAds.getOrNull(i)
                if(bannerAd?.isLoaded == true) {
                    adsGroup.setLoading(false)
                    resultCallback?.onAdLoaded(false)
                    break
                }
            }
        }
    }
}

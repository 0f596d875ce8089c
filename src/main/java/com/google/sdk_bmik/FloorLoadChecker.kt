/*
 * Counts finished Ad Manager floors across parallel loads and settles the listener: once
 * loadCounter reaches target it ends loading and reports success if any entry in helper.loadedAds
 * is loaded, failure otherwise. Before that, it reports success early when a loaded entry precedes
 * this floor's unit id in the list.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref

class FloorLoadChecker(
    private val target: Int,
    private val callback: AdLoadListener?,
    private val helper: AdsHelper,
    private val floorDetail: AdsFloorDetail,
    private val loadCounter: Ref.IntRef,
) : Function0<Unit> {
    override fun invoke() {
        loadCounter.element++
        if (loadCounter.element == target) {
            helper.setLoading(false)
            val hasLoaded =
                helper.loadedAds.firstOrNull { (it as BaseLoadedAdsDto<*>).isLoaded } != null
            if (hasLoaded) {
                callback?.onAdLoaded(false)
            } else {
                callback?.onAdFailedToLoad(false)
            }
        } else {
            // Report early when any ad listed before this floor has already loaded.
            val index = helper.loadedAds.indexOfFirst {
                (it as BaseLoadedAdsDto<*>).adId == floorDetail.adUnitId(AdsName.AD_MANAGER.value)
            }
            var anyLoaded = false
            // A missing unit id gives index -1, so the loop is skipped and nothing is reported
            // early; example: target 3, second call, floor at index 1 and entry 0 loaded, so
            // success is reported.
            for (it in 0 until index) {
                val dto = helper.loadedAds.getOrNull(it) as BaseLoadedAdsDto<*>?
                if (dto != null && dto.isLoaded) {
                    anyLoaded = true
                    break
                }
            }
            if (anyLoaded) {
                helper.setLoading(false)
                callback?.onAdLoaded(false)
            }
        }
    }
}

/*
 * Counts ad-load attempts on a shared counter. When the count reaches the target, it ends loading
 * and reports success if any ad loaded, otherwise failure. Before that, it reports success early
 * once an ad ahead of the AdMob unit has loaded.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlin.jvm.internal.Ref

class AdFloorLoadCheck(
    private val attemptCounter: Ref.IntRef,
    private val targetIndex: Int,
    private val loader: BannerLoader,
    private val listener: AdLoadListener?,
    private val floorDetail: AdsFloorDetail
) : Function0<Unit> {

    override fun invoke() {
        val counter = attemptCounter
        val current = counter.element
        counter.element = current + 1

        // Equality means the final report fires once: with targetIndex 3, the third call reports,
        // while later calls fall through to the early check.
        if (attemptCounter.element == targetIndex) {
            loader.setLoading(false)
            if (loader.ads.any { it.isLoaded() }) {
                listener?.onAdLoaded(false)
            } else {
                listener?.onAdFailedToLoad(false)
            }
            return
        }

        val admobKey = AdsName.AD_MOB.getValue()
        val admobIndex = loader.ads.indexOfFirst {
            it.getAdId() == floorDetail.adUnitId(admobKey)
        }

        // Notify early if any higher-priority ad before the AdMob one is already loaded
        var shouldNotify = false
        // indexOfFirst returns -1 when no ad matches the AdMob unit, so this range is empty and
        // nothing is reported early.
        for (i in 0 until admobIndex) {
            if (loader.ads.getOrNull(i)?.isLoaded() == true) {
                shouldNotify = true
                break
            }
        }
        if (shouldNotify) {
            loader.setLoading(false)
            listener?.onAdLoaded(false)
        }
    }
}

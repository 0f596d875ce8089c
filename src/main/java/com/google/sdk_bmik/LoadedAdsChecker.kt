/*
 * Counts finished load attempts for a banner holder and reports the outcome. When all expected
 * attempts finish, it reports loaded if any ad in the list has loaded, and failed otherwise.
 * Before that, it reports loaded early if an ad ahead of the AdMob entry has loaded.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlin.jvm.internal.Ref

internal class LoadedAdsChecker(
    private val counterRef: Ref.IntRef,
    private val expectedCount: Int,
    private val adsHolder: BannerLoader,
    private val loadCallback: AdLoadListener?,
    private val floorDetail: AdsFloorDetail
) : () -> Unit {
    override fun invoke() {
        // Example: with expectedCount 3, the third call ends loading; the first two calls only
        // check for an early success.
        counterRef.element++
        if (counterRef.element == expectedCount) {
            adsHolder.setLoadingState(false)
            if (adsHolder.adsList.firstOrNull { it.isLoaded() } != null) {
                loadCallback?.onAdLoaded(false)
            } else {
                loadCallback?.onAdFailedToLoad(false)
            }
        } else {
            val allAdsViewHolders = adsHolder.adsList
            // If no entry matches the AdMob unit id, the index is -1, the range below is empty and
            // no early report happens; at index 2, entries 0 and 1 are checked.
            val admobLowestIndex = allAdsViewHolders.indexOfFirst { 
                it.adId == floorDetail.adUnitId(AdsName.AD_MOB.value) 
            }
            // An ad placed before the AdMob entry has already loaded
            val hasLoadedHigherPriority = (0 until admobLowestIndex).any { index ->
                allAdsViewHolders.getOrNull(index)?.isLoaded() == true
            }
            if (hasLoadedHigherPriority) {
                adsHolder.setLoadingState(false)
                loadCallback?.onAdLoaded(false)
            }
        }
    }
}

/*
 * Fetches the full-ads details for a screen on the IO dispatcher, then loads interstitials when
 * the manager allows it. The load uses the fetched screen name, or falls back to the constructor's
 * name.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.FullAdsDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InterstitialScreenLoader(
    private val adsManager: AdsManager,
    private val screenName: String,
) {
    suspend fun load() {
        val details: FullAdsDetails? =
            withContext(Dispatchers.IO, FullAdsDetailsFetcher(adsManager, screenName))
        // The flag is read only after the fetch finishes, so a change made during the fetch still
        // counts.
        if (adsManager.loadInterstitialEnabled) {
            val name = details?.screenName ?: screenName
            adsManager.loadInterstitialAds(name)
        }
    }
}

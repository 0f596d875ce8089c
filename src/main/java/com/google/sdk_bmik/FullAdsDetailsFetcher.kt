package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.FullAdsDetails
import kotlinx.coroutines.CoroutineScope

/** Coroutine block: the stored interstitial config of one screen, or null. */
class FullAdsDetailsFetcher(
    private val adsManager: AdsManager,
    private val screenName: String,
) : suspend (CoroutineScope) -> FullAdsDetails? {
    override suspend fun invoke(scope: CoroutineScope): FullAdsDetails? =
        adsManager.getRepository()?.findFullAdsDetails(screenName)
}

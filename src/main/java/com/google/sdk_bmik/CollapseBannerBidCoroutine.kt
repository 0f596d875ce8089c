/*
 * Reads the stored ad details for the collapse-banner bid key and passes them to the callback, or
 * null when there is no repository.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerAdsDto

internal suspend fun collapseBannerBidCoroutine(
    callback: (BannerAdsDto?) -> Unit,
    adsController: AdConfigState
) {
    val baseAd = adsController.adsRepository?.getFullAdsDetails(
        "collapse_banner_ads_bid"
    )
    callback(baseAd)
}

/*
 * Loads the full banner details for one ad unit, then has `BannerDetailLoader` build an
 * `AdsDetail` for the given `adsName`. The build runs on the Default dispatcher, and `onLoaded` is
 * called after `withContext` returns.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerAdsLoadCoroutine(
    private val manager: AdsManager,
    private val adUnitId: String,
    private val onLoaded: (AdsDetail) -> Unit,
    private val adsName: AdsName,
) {
    suspend fun run() {
        // A missing repository gives null `data`, which the loader still receives together with
        // `adsName`.
        val data = manager.repository()
            ?.getFullAdsDetails(adUnitId) as BannerAdsDto?
        onLoaded(
            withContext(Dispatchers.Default) {
                BannerDetailLoader(
                    data,
                    adsName
                ).run()
            }
        )
    }
}

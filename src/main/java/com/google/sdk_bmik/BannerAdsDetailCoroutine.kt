/*
 * Looks up the full ad details for one banner ad unit, builds an `AdsDetail` from them on the
 * Default dispatcher, and passes the result to `onLoaded`.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.BannerAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerAdsDetailCoroutine(
    private val manager: AdsManager,
    private val adUnitId: String,
    private val onLoaded: (AdsDetail) -> Unit,
) {
    suspend fun run() {
        // If there is no repository, `data` is null, and `BannerDetailTask` still runs with that
        // null.
        val data = manager.repository()
            ?.getFullAdsDetails(adUnitId) as BannerAdsDto?
        onLoaded(
            withContext(Dispatchers.Default) {
                BannerDetailTask(data).run()
            }
        )
    }
}

/*
 * Coroutine block that reads the full banner ad details for one ad unit from AdConfigState's
 * banner DAO, resolves them into an AdsDetail through BannerFetchCoroutine on the IO dispatcher,
 * and passes the result to the callback back on the calling context.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerLoadCoroutine(
    private val repository: AdConfigState,
    private val adUnit: String,
    private val callback: (AdsDetail) -> Unit,
    private val adName: AdsName,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This is null when the repository has no banner DAO, and BannerFetchCoroutine is then
        // given null.
        val configDetail = repository.getBannerAdsDao()?.getFullAdsDetails(adUnit)
        val detail: AdsDetail =
            withContext(
                Dispatchers.IO,
                BannerFetchCoroutine(
                    adUnitPair = configDetail,
                    adName = adName,
                ),
            )
        callback(detail)
    }
}

/*
 * Clears on the IO dispatcher through ClearFullAdsContinuation, then caches the details with the
 * current time and stores them through commonFileDao.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveOpenAds(repository: AdsRepository, details: OpenAdsDetails) {
    @Suppress("UNCHECKED_CAST")
    withContext(
        Dispatchers.IO,
        ClearFullAdsContinuation(repository, null) as suspend CoroutineScope.() -> Any?
    )
    // A failure here still lets the insert run.
    runCatching {
        repository.bannerFloorCache = Pair(System.currentTimeMillis(), details)
    }
    repository.commonFileDao.insertOpenAdsConfig(details)
}

package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OtherAdsDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletion completes on IO before the insert, which runs on the caller's dispatcher.
 */
internal suspend fun saveOtherAds(repository: AdsConfigRepository, dto: OtherAdsDto) {
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, DeleteAllOpenAdsContinuation(repository as AdsRepository, null) as suspend CoroutineScope.() -> Any?)
    repository.commonFileDao.Insert(dto)
}

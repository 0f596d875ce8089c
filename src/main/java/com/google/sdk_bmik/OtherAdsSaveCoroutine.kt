package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OtherAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The stored other-ads rows are deleted on IO before the insert, which runs on the caller's dispatcher.
 */
internal suspend fun saveOtherAds(repository: AdsConfigRepository, dto: OtherAdsDto) {
    withContext(Dispatchers.IO) { repository.commonFileDao.deleteOtherAds() }
    repository.commonFileDao.Insert(dto)
}

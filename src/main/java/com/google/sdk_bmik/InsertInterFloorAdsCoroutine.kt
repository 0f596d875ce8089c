package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.InterFloorAdsDto

suspend fun insertInterFloorAdsCoroutine(
    repository: AdsRepository,
    interFloorAdsDto: InterFloorAdsDto
) {
    repository.refreshFloorAds()
    // A failure to set the cache is swallowed, so the database insert below still runs.
    runCatching {
        repository.otherAdsCache = System.currentTimeMillis() to interFloorAdsDto
    }
    repository.commonFileDao.insertInterFloorAds(interFloorAdsDto)
}

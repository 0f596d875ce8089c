package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import kotlinx.coroutines.CoroutineScope

/** Coroutine block: the stored rewarded-ad details of every screen. */
class LoadAdsConfigTask(
    private val repository: AdsRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> List<AdsDetail> {
    override suspend fun invoke(scope: CoroutineScope): List<AdsDetail> = repository.loadAllReward()
}

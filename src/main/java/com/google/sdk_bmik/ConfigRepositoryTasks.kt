package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/*
 * The repository steps that the config coroutines run by name. Each runs one of the repository's
 * coroutine bodies (SuspendLambda classes) in the caller's context.
 */

@Suppress("UNCHECKED_CAST")
private suspend fun <T> runRepositoryBlock(body: Any): T =
    coroutineScope(body as suspend CoroutineScope.() -> Any?) as T

/** Rereads the full-ads config into the repository's caches ([FullAdsSaver]). */
internal suspend fun fullAdsSaver(repository: AdsConfigRepository) {
    runRepositoryBlock<Any?>(FullAdsSaver(repository, null))
}

/** The stored interstitial floor config, or null ([InterFloorAdsFetcher]). */
internal suspend fun interFloorAdsFetcher(repository: AdsConfigRepository): InterFloorAdsDto? =
    runRepositoryBlock(InterFloorAdsFetcher(repository, null))

/** Clears the banner config rows before a new list is written. */
internal fun prepareDatabase(repository: AdsRepository) = repository.prepareDatabase()

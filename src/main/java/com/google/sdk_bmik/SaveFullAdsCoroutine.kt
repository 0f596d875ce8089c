/*
 * Replaces the stored full ads data in three steps: it first waits for deletion of the existing
 * entries on Dispatchers.IO, then updates the repository's in-memory caches, and finally inserts
 * the DTO inside a Room transaction.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.FullAdsDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveFullAdsCoroutine(
    private val repository: AdsRepository,
    private val adsDto: FullAdsDto
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, DeleteAllCoroutine(repository, null) as suspend CoroutineScope.() -> Any?)

        // Any failure while setting the caches is swallowed, so the database insert still runs.
        runCatching {
            val currentTime = System.currentTimeMillis()
            // The floor cache is stamped with the current time in milliseconds alongside the DTO.
            repository.interFloorCache = Pair(currentTime, adsDto)
            repository.fullAdsCache = adsDto
        }

        // Insert the ads inside a database transaction
        val dao = repository.commonFileDao as CommonFileDaoImpl
        dao.database.assertNotSuspendingTransaction()
        dao.database.beginTransaction()
        try {
            dao.insertionAdapter.insert(adsDto)
            dao.database.setTransactionSuccessful()
        } finally {
            // If the insert throws, endTransaction runs without setTransactionSuccessful, which
            // rolls the insert back.
            dao.database.endTransaction()
        }
    }
}

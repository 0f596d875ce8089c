/*
 * Prepares the database on the IO dispatcher, then inserts the list, returning any thrown failure
 * inside the Result.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdsRepository.insertAdsListCoroutine(list: List<Any>): Result<Unit> =
    runCatching {
        withContext(Dispatchers.IO) {
            this@insertAdsListCoroutine.prepareDatabase()
        }
        this@insertAdsListCoroutine.commonFileDao.insertAdsList(list)
    }

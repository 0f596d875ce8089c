/*
 * Replaces the stored open-ad rows with a new list. The old rows are deleted on the IO dispatcher,
 * then the list is inserted in one transaction on the caller's context.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveAdsListCoroutine2(adsRepository: AdsRepository, adsList: List<CommonFile>) {
    withContext(Dispatchers.IO) { 
        deleteOpenAdsCoroutine(adsRepository)
    }
    val adsDao = adsRepository.adsDao as AdsDaoImpl
    // endTransaction in finally rolls the insert back unless setTransactionSuccessful was reached.
    adsDao.database.assertNotSuspendingTransaction()
    adsDao.database.beginTransaction()
    try {
        adsDao.insertionAdapter.insert(adsList)
        adsDao.database.setTransactionSuccessful()
    } finally {
        adsDao.database.endTransaction()
    }
}

/** Deletes the stored open-ad rows on the calling thread ([DeleteAllOpenAdsContinuation]). */
private fun deleteOpenAdsCoroutine(adsRepository: AdsRepository) {
    DeleteAllOpenAdsContinuation(adsRepository, null).invokeSuspend(Unit)
}

/*
 * Replaces the stored ads: it clears them, caches the list in memory paired with the current time,
 * then inserts it in one database transaction that is ended even if the insert throws.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail

internal suspend fun AdsRepository.saveAdsList(list: List<AdsDetail>) {
    clearAds()
    runCatching {
        cachedAdsList = System.currentTimeMillis() to list
    }
    val dao = adsDao as AdsDaoImpl
    dao.database.assertNotSuspendingTransaction()
    dao.database.beginTransaction()
    try {
        dao.adsInsertionAdapter.insert(list)
        dao.database.setTransactionSuccessful()
    } finally {
        dao.database.endTransaction()
    }
}

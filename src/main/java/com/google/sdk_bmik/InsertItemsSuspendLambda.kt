/*
 * Inserts ad entities in one database transaction, after preparing the database on the IO
 * dispatcher.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun insertItems(repository: AdsRepository, items: List<AdsEntity>) {
    withContext(Dispatchers.IO) {
        prepareDatabase(repository)
    }
    val dao = repository.dao as AdsDaoImpl
    dao.db.assertNotSuspendingTransaction()
    // endTransaction in the finally block commits only if setTransactionSuccessful ran; otherwise
    // the insert is rolled back.
    dao.db.beginTransaction()
    try {
        dao.insertionAdapter.insert(items)
        dao.db.setTransactionSuccessful()
    } finally {
        dao.db.endTransaction()
    }
}

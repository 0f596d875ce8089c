/*
 * Saves a banner floor config to the repository's memory cache and to its database.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerFloorAdsDto

class SaveBannerCoroutine(
    val owner: AdsRepository,
    val dto: BannerFloorAdsDto
) {


    suspend fun run() {
        owner.prepare()
        runCatching {
            // The cache entry pairs the save time in milliseconds with the config. Any exception
            // here is swallowed, so the database write still happens.
            owner.bannerFloorCache = Pair(System.currentTimeMillis(), dto)
        }
        // Insert the floor config within a single database transaction
        val dao = owner.bannerFloorDao as AdsDaoImpl
        // Room requires this call to run outside a suspending transaction.
        dao.database.assertNotSuspendingTransaction()
        dao.database.beginTransaction()
        try {
            dao.bannerFloorInsertionAdapter.insert(dto)
            dao.database.setTransactionSuccessful()
        } finally {
            // If the insert throws, setTransactionSuccessful is never reached, and ending the
            // transaction rolls the insert back.
            dao.database.endTransaction()
        }
    }
}

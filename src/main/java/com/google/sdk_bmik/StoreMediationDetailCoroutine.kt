/*
 * Refreshes the ad settings and caches the mediation result with the current time. It then inserts
 * the result in one database transaction.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.SdkMediationDto

suspend fun storeMediationDetail(controller: AdsConfigRepository, event: SdkMediationDto) {
    controller.refreshAdsSettings()
    runCatching {
        val timeCallAds = System.currentTimeMillis()
        controller.mediationCache = Pair(timeCallAds, event)
    }
    val dao = controller.sdkDao as AdsDaoImpl
    dao.database.assertNotSuspendingTransaction()
    dao.database.beginTransaction()
    try {
        dao.mediationInsertAdapter.insert(event)
        dao.database.setTransactionSuccessful()
    } finally {
        // Ending the transaction in finally means the insert is rolled back if it throws before
        // being marked successful.
        dao.database.endTransaction()
    }
}

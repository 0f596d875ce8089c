/*
 * Initializes billing by querying purchases on Dispatchers.Default, then marking the manager
 * initialized. If a restore was found, it persists a flag and calls onPurchaseHistoryRestored
 * before onBillingInitialized.
 */
package com.google.sdk_bmik

import billing.PurchaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PurchaseManager.initBilling() {
    val hasRestoreProduct = withContext(Dispatchers.Default) {
        queryPurchases()
    }
    // The flag is set before either callback, so handlers already see isInitialized as true.
    isInitialized = true
    if (hasRestoreProduct){
        saveBoolean(preferencesBaseKey + ".products.restored.v2_6", true)
        billingHandler?.onPurchaseHistoryRestored()
    }
    billingHandler?.onBillingInitialized()
}

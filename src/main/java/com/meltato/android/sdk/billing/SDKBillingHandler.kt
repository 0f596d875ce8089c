package com.meltato.android.sdk.billing

import com.meltato.android.sdk.billing.dto.PurchaseInfo

/**
 * What the app hears from the SDK's billing: the client ready, a product bought, the purchase
 * history restored, an error, and whether the billing data was saved (ignored unless overridden).
 */
interface SDKBillingHandler {
    fun onBillingDataSave(isSuccess: Boolean) {
    }

    fun onBillingError(errorCode: Int, error: Throwable?)

    fun onBillingInitialized()

    fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?)

    fun onPurchaseHistoryRestored()
}

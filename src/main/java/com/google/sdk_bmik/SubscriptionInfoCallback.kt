package com.google.sdk_bmik

import com.meltato.android.sdk.billing.dto.PurchaseInfo
import com.meltato.android.sdk.billing.dto.SdkProductDetails
import listener.ProductCallback

/**
 * Receives the details of a subscription that was just bought and logs its price; a failed
 * lookup is ignored.
 */
class SubscriptionInfoCallback(
    private val productId: String,
    private val purchaseInfo: PurchaseInfo?
) : ProductCallback {
    override fun onSuccess(result: Any?) {
        val details = result as? SdkProductDetails ?: return
        AppLogger.log("IAP subscription ", productId, " price:", details.priceValue)
    }

    override fun onError(error: String) {
    }
}

package com.google.sdk_bmik

import com.meltato.android.sdk.billing.dto.PurchaseInfo
import com.meltato.android.sdk.billing.dto.SdkProductDetails
import listener.ProductCallback

/**
 * Receives the details of an in-app product that was just bought and logs its price; a failed
 * lookup is ignored (the in-app twin of [SubscriptionInfoCallback]).
 */
class InAppInfoCallback(
    private val productId: String,
    private val purchaseInfo: PurchaseInfo?
) : ProductCallback {
    override fun onSuccess(result: Any?) {
        val details = result as? SdkProductDetails ?: return
        AppLogger.log("IAP inapp ", productId, " price:", details.priceValue)
    }

    override fun onError(error: String) {
    }
}

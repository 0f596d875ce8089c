package app.billing

import android.content.Context
import app.language.utils.createRecentStore
import com.meltato.android.sdk.billing.SDKBillingHandler
import com.meltato.android.sdk.billing.dto.PurchaseInfo

/**
 * The application's billing handler: a completed purchase of any product sets "IS_PURCHASED";
 * errors, initialisation and history restore change nothing.
 */
class PurchaseBillingHandler(private val context: Context) : SDKBillingHandler {
    override fun onBillingError(errorCode: Int, error: Throwable?) {
    }

    override fun onBillingInitialized() {
    }

    override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
        context.createRecentStore().putBoolean2("IS_PURCHASED", true)
    }

    override fun onPurchaseHistoryRestored() {
    }
}

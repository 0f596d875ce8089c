package app.billing

import android.app.Activity
import android.content.Context
import com.google.sdk_bmik.DataCallback
import com.meltato.android.sdk.billing.SDKBillingHandler
import listener.BillingCallback
import listener.PriceCallback

/**
 * The app's billing entry point: purchase-state callbacks, the purchase handler, product price
 * queries and purchase flows. No app store is reachable from this build, so the connection never
 * becomes ready, price queries answer with an error, every purchase flow fails with
 * [BILLING_UNAVAILABLE] and nothing is ever reported as purchased.
 */
class BillingManager private constructor() {
    private var appContext: Context? = null
    private val purchaseCallbacks = ArrayList<BillingCallback>()

    /** Told about purchases, errors and initialisation; one handler at a time. */
    @JvmField
    var billingListener: SDKBillingHandler? = null

    val billingHelper: BillingHelper = BillingHelper()

    val connection: Connection = Connection()

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /**
     * Adds a purchase-state callback. With [checkNow] it is told the current state at once: no
     * purchase is known, so that is a failure.
     */
    fun registerCallback(callback: BillingCallback, checkNow: Boolean) {
        purchaseCallbacks.add(callback)
        if (checkNow) {
            callback.onBillingFail()
        }
    }

    /** Starts the subscription flow for [productId]. */
    fun purchase(activity: Activity, productId: String, callback: monetization.BillingCallback) {
        billingHelper.launchPurchaseFlow(activity, productId, "subs", callback)
    }

    /** Looks up the subscription [productId]'s details for its price. */
    fun queryProduct(productId: String, callback: PriceCallback) {
        callback.onError("Billing unavailable: $productId")
    }

    /** Purchases and purchase flows. */
    class BillingHelper {
        fun isProductPurchased(productId: String): Boolean = false

        fun launchPurchaseFlow(activity: Activity, productId: String, type: String, callback: monetization.BillingCallback) {
            callback.onBillingFail(productId, BILLING_UNAVAILABLE)
        }
    }

    /** The connection to the store's billing service. */
    class Connection {
        fun isReady(): Boolean = false

        fun queryProductDetails(productId: String, type: String, callback: DataCallback) {
            callback.onTextReceived("Billing unavailable: $productId")
        }
    }

    companion object {
        /** Play Billing's response code for a billing service that is not available. */
        const val BILLING_UNAVAILABLE = 3

        private val sharedInstance by lazy { BillingManager() }

        fun getInstance(): BillingManager = sharedInstance
    }
}

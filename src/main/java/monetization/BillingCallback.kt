package monetization

/**
 * Outcome of one purchase flow for a product: started, failed with a billing error code, or
 * completed.
 */
interface BillingCallback {
    fun onProductIsBilling(product: String)

    fun onBillingFail(product: String, errorCode: Int)

    fun onBillingSuccess(product: String)
}

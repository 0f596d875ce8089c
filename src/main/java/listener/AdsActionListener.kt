package listener

/**
 * Outcome of the purchase of one product: bought, or failed with a billing error code.
 */
interface AdsActionListener {
    fun onBillingSuccess(product: String)

    fun onBillingFail(product: String, errorCode: Int)
}

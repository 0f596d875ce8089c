package monetization

import listener.AdsActionListener

/**
 * Outcome of one purchase flow for a product: started, failed with a billing error code, or
 * completed.
 */
interface BillingCallback : AdsActionListener {
    fun onProductIsBilling(product: String)

    override fun onBillingFail(product: String, errorCode: Int)

    override fun onBillingSuccess(product: String)
}

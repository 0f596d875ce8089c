package listener

/**
 * Outcome of the SDK's purchase sync: the user holds a purchase, or holds none.
 */
interface BillingCallback {
    fun onBillingSuccess()

    fun onBillingFail()
}

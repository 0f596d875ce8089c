/*
 * Tracks the Play Billing connection for a BillingClientWrapper. A disconnect triggers a reconnect
 * only when the client is not ready. Response code 0, which is BillingResponseCode.OK, resets
 * retryDelay and calls onConnected on the main dispatcher, unless the connecting flag is set. Any
 * other code reconnects while the shared retryCount is below 5, and always reports the mapped
 * error.
 */
package com.google.sdk_bmik

import billing.BillingClientWrapper
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingConnectionListener(
    val billingClient: BillingClientWrapper,
    val retryCount: Ref.IntRef
) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        AppLogger.log("ServiceDisconnected; BillingServiceDisconnected, trying new Connection")
        if (!billingClient.isClientReady()) {
            billingClient.reconnect()
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val notification = billingResult.responseCode
        if (notification == 0) {
            billingClient.retryDelay = 2000L
            AppLogger.log("GooglePlayConnection; IsConnected")
            if (!billingClient.connecting) {
                billingClient.scope.launch(Dispatchers.Main) {
                    billingClient.onConnected()
                }
            }
        } else {
            // The counter is shared across attempts, so at most five reconnects come from this
            // path, but the error is still reported after that.
            if (retryCount.element < 5) {
                retryCount.element++
                billingClient.reconnect()
            }
            val domainError = BillingClientWrapper.mapResponseCode(billingResult.responseCode)
            val exception = Exception(billingResult.debugMessage)
            billingClient.notifyError(domainError, exception)
        }
    }
}

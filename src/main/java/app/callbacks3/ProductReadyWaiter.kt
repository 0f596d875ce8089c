package app.callbacks3

import app.billing.BillingManager
import kotlinx.coroutines.delay

class ProductReadyWaiter {
    // gives the billing connection up to two short waits to become ready
    suspend fun waitUntilReady() {
        // A null connection skips both waits. The total wait is at most 1000 ms.
        if (BillingManager.Companion.getInstance().connection?.isReady() == false) {
            delay(500)
        }
        if (BillingManager.Companion.getInstance().connection?.isReady() == false) {
            delay(500)
        }
    }
}

/*
 * Waits the purchase manager's current backoff, retries, then doubles the backoff for the next
 * call, up to a cap.
 */
package com.google.sdk_bmik

import billing.PurchaseManager
import kotlinx.coroutines.delay
import kotlin.math.min

class RetryDelayCoroutine(private val wrapper: PurchaseManager) {
    suspend fun run() {
        delay(wrapper.backoff)
        wrapper.retry()
        // The cap is 900,000 ms (15 minutes). For example, a backoff of 600,000 becomes 900,000,
        // not 1,200,000. The new value only applies to the next run.
        wrapper.backoff = min(wrapper.backoff * 2, 15 * 60 * 1000L)
    }
}

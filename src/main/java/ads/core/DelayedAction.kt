/*
 * Suspends the calling coroutine for the receiver's delayMs without blocking its thread.
 */
package ads.core

import kotlinx.coroutines.delay

internal suspend fun DelayTarget.awaitDelay() {
    delay(this.delayMs)
}

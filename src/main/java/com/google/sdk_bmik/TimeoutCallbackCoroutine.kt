/*
 * Waits 30 seconds, then runs any callback still held in the shared ref and clears it.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun clearCallbackAfterTimeout(callbackRef: Ref.ObjectRef<(() -> Unit)?>) {
    // Any failure, cancellation included, is swallowed
    runCatching {
        delay(30_000)
        callbackRef.element?.invoke()
        callbackRef.element = null
    }
}

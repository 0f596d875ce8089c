/*
 * Waits 30 seconds, then runs the pending reload task and clears it. If the wait is cancelled, the
 * task is skipped.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun reloadTimeout(reloadTask: Ref.ObjectRef<(() -> Unit)?>) {
    try {
        delay(30000L)
        reloadTask.element?.invoke()
        reloadTask.element = null
    }
    catch (e: Throwable) {
        // any failure, cancellation included, is ignored
    }
}

/*
 * After a 7000 ms delay, calls the shared callback with false unless formShowedRef is set, then
 * nulls it so it fires at most once through this ref.
 */
package com.google.sdk_bmik

import logging.DebugLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class CmpTimeoutCoroutine(
    private val formShowedRef: Ref.BooleanRef,
    private val callbackRef: Ref.ObjectRef<((Boolean) -> Unit)?>,
) {
    suspend fun run() {
        delay(7000L)
        DebugLog.logBoolean("cmp check timeout isFormShowed:", formShowedRef.element)
        if (formShowedRef.element) {
            return
        }
        callbackRef.element?.invoke(false)
        callbackRef.element = null
    }
}

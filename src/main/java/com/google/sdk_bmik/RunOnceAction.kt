/*
 * Runs the referenced callback, then clears the ref, so later invocations do nothing unless the
 * callback is set again.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class RunOnceAction(
    private val callbackRef: Ref.ObjectRef<(() -> Unit)?>,
) : () -> Unit {
    override fun invoke() {
        callbackRef.element?.invoke()
        callbackRef.element = null
    }
}

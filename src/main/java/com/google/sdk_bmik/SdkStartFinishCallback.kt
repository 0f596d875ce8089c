package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

/**
 * Finish callback handed to the SDK start: runs the held action once, then clears it.
 */
class SdkStartFinishCallback(private val callback: Ref.ObjectRef<out (() -> Unit)?>) : () -> Unit {
    override fun invoke() {
        val action = callback.element ?: return
        @Suppress("UNCHECKED_CAST")
        (callback as Ref.ObjectRef<(() -> Unit)?>).element = null
        action.invoke()
    }
}

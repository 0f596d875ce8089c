/*
 * Cancels pending runs of the shared reload runnable; it does nothing when the container is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RemoveReloadCallbackTask2(private val container: ViewGroup?, private val reloadRunner: Ref.ObjectRef<out Runnable?>) : (() -> Unit) {
    override fun invoke() {
        container?.removeCallbacks(reloadRunner.element)
    }
}

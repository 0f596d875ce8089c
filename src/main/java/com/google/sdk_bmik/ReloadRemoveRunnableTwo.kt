/*
 * Cancels any pending reload runnable on the container; with a null container it does nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class ReloadRemoveRunnableTwo(
    val container: ViewGroup?,
    val reloadRunnableRef: Ref.ObjectRef<out Runnable?>
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(reloadRunnableRef.element)
    }
}

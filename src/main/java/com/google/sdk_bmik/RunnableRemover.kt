/*
 * Cancels the container's pending reload task, read from the Ref when invoked.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class RunnableRemover(
    private val container: ViewGroup?,
    private val reloadTask: Ref.ObjectRef<out Runnable?>
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(reloadTask.element)
    }
}

/*
 * Cancels every pending post of the shared reload task on the container; it does nothing when the
 * container is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class RemoveCallbacksAction(
    private val container: ViewGroup?,
    private val reloadTask: Ref.ObjectRef<*>
) : Function0<Unit> {
    override fun invoke() {
        container?.removeCallbacks(reloadTask.element as Runnable?)
    }
}

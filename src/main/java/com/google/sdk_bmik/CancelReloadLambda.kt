/*
 * Cancels the pending reload Runnable held in the shared reference, and does nothing when the
 * container is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class CancelReloadLambda(
    private val container: ViewGroup?,
    private val reloadRunnable: Ref.ObjectRef<Any?>,
): Function0<Unit> {
    override fun invoke() {
        container?.removeCallbacks(reloadRunnable.element as Runnable?)
    }
}

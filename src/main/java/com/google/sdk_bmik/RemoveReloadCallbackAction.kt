/*
 * Cancels any pending post of the reload runnable from the Ref on the container, and does nothing
 * when the container is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RemoveReloadCallbackAction(
    private val container: ViewGroup?,
    private val runnableRef: Ref.ObjectRef<out Runnable?>
) : Function0<Unit> {
    override fun invoke() { container?.removeCallbacks(runnableRef.element) }
}

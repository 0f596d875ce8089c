/*
 * When invoked, removes the Runnable currently held in runnableRef from the container's message
 * queue; a null container does nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class CancelCallbacksAction(
    private val container: ViewGroup?,
    private val runnableRef: Ref.ObjectRef<Runnable?>
) : Function0<Unit> {

    override fun invoke() {
        container?.removeCallbacks(runnableRef.element)
    }
}

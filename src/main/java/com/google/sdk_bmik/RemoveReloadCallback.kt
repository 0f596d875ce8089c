/*
 * Cancels the reload runnable pending on host, reading the ref at call time; a null host does
 * nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class RemoveReloadCallback(
    private val host: ViewGroup?,
    private val runnableRef: Ref.ObjectRef<out Runnable?>,
) : Function0<Unit> {
    override fun invoke() {
        host?.removeCallbacks(runnableRef.element)
    }
}

/*
 * Re-posts the shared reload runnable on the container after delayMillis, first removing any
 * pending post. A null container does nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class ReloadScheduler(
    private val container: ViewGroup?,
    private val reloadRunner: Ref.ObjectRef<out Runnable?>,
    private val delayMillis: Long
) : Function0<Unit> {
    override fun invoke() {
        container?.removeCallbacks(reloadRunner.element)
        container?.postDelayed(reloadRunner.element, delayMillis)
    }
}

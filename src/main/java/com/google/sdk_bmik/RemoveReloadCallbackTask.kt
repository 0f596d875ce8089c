/*
 * Cancels any pending post of the shared reload Runnable on the container; nothing happens when
 * the container is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RemoveReloadCallbackTask(
    private val container: ViewGroup?,
    private val reloadTaskRef: Ref.ObjectRef<out Runnable?>
) : () -> Unit {

    override fun invoke() {
        container?.removeCallbacks(reloadTaskRef.element)
    }
}

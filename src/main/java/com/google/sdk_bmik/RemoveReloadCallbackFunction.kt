/*
 * Reads the Runnable from the Ref at invoke time and cancels its pending posts on the group; a
 * null group does nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RemoveReloadCallbackFunction(
    private val group: ViewGroup?,
    private val reloadRunner: Ref.ObjectRef<out Runnable?>
) : () -> Unit {
    override fun invoke() {
        group?.removeCallbacks(reloadRunner.element)
    }
}

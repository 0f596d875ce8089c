/*
 * When invoked, cancels the Runnable currently held in callbackRef on the view group, and does
 * nothing if the group is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class ClearCallbacksAction(
    private val viewGroup: ViewGroup?,
    private val callbackRef: Ref.ObjectRef<Runnable?>
) : Function0<Unit> {
    override fun invoke() {
        viewGroup?.removeCallbacks(callbackRef.element)
    }
}

package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/** Remove rồi post lại runnable trên view sau delayMillis. */
class DelayedViewRunnable(
	private val container: ViewGroup?,
	private val runnableHolder: Ref.ObjectRef<Runnable>,
	private val delayMillis: Long,
) : () -> Unit {
	override fun invoke() {
		// Removing first leaves one pending post, so repeated calls restart the delay; a null
		// container makes both calls no-ops.
		container?.removeCallbacks(runnableHolder.element)
		container?.postDelayed(runnableHolder.element, delayMillis)
	}
}

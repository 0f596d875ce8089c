package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/**
 * Restarts the reload countdown: drops any pending run and posts it again after loadTime ms.
 * Does nothing when container is null.
 */
class ReloadRunnerDelayedCallback(
    private val container: ViewGroup?,
    private val reloadRunnable: Ref.ObjectRef<out Runnable?>,
    private val loadTime: Long
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(reloadRunnable.element)
        container?.postDelayed(reloadRunnable.element, loadTime)
    }
}

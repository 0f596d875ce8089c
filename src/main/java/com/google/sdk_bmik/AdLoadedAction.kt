/*
 * Zero-argument callback that reports a finished load to its listener, always passing false.
 */
package com.google.sdk_bmik

class AdLoadedAction(private val listener: AdLoadListener) : Function0<Unit> {
    override fun invoke(): Unit = listener.onAdLoaded(false)
}

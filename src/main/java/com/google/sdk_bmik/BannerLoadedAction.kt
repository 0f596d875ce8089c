/*
 * Callback that reports a finished load to the given delegate, always with false.
 */
package com.google.sdk_bmik

class BannerLoadedAction(listener: AdLoadCallbackDelegate) : Function0<Unit> {
    private val listener: AdLoadListener = listener

    override fun invoke(): Unit = listener.onAdLoaded(false)
}

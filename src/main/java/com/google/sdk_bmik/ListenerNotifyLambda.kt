/*
 * Tells the wrapped listener a load finished, passing false for fromCache.
 */
package com.google.sdk_bmik

internal class ListenerNotifyLambda(
    private val listener: AdLoadListener,
) : Function0<Unit> {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}

/*
 * Runs as a callback that reports an ad load failure, passing false, to an optional listener.
 */
package com.google.sdk_bmik

class AdFailedCallbackAction(private val listener: AdLoadListener?) : Function0<Unit> {
    override fun invoke() { listener?.onAdFailedToLoad(false) }
}

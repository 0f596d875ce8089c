/*
 * Invoking it tells the stored listener that the load failed, passing false.
 */
package com.google.sdk_bmik

internal class FailedLoadAction2(
    callback: AdLoadListenerImpl
) : Function0<Unit> {
    private val callback: AdLoadListener = callback

    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}

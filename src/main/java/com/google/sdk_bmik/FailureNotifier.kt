/*
 * Reports a load failure, with the flag false, to an optional listener.
 */
package com.google.sdk_bmik

internal class FailureNotifier(
    private val callback: AdLoadListener?
) : () -> Unit {

    override fun invoke() {
        callback?.onAdFailedToLoad(false)
    }
}

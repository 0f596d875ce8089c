/*
 * When invoked, reports a load failure with flag false to the optional listener.
 */
package com.google.sdk_bmik

class FailedLoadAction(
    private val callback: AdLoadListener?
) : Function0<Unit> {
    override fun invoke() {
        callback?.onAdFailedToLoad(false)
    }
}

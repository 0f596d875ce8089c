/*
 * Tells the wrapped AdLoadListener that loading failed, passing false, whenever it is invoked.
 */
package com.google.sdk_bmik

class LoadFailNotifier(
    private val listener: AdLoadListener,
) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}

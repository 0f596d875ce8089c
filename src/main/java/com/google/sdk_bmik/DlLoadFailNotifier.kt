/*
 * Tells the wrapped FloorAdLoadCallback that loading failed, passing false, whenever it is
 * invoked.
 */
package com.google.sdk_bmik

class DlLoadFailNotifier(
    private val listener: FloorAdLoadCallback,
) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}

/*
 * Reports a reload failure to the optional listener, with fromCache set to false.
 */
package com.google.sdk_bmik

class ReloadFailLambda2(val listener: AdLoadListener?) : () -> Unit {
    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}

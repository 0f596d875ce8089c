/*
 * Function wrapper that reports a failed load to the listener, passing false.
 */
package com.google.sdk_bmik


class FailNotifyLambda(private val callback: AdLoadListener): Function0<Unit> {
    override fun invoke() { callback.onAdFailedToLoad(false) }
}

/*
 * Function wrapper that reports a failed reload to the listener, passing false.
 */
package com.google.sdk_bmik


class ReloadFailLambda(private val callback: NativeReloadListener): Function0<Unit> {
    override fun invoke() { callback.onAdFailedToLoad(false) }
}

/*
 * Relays an ad-load outcome to a callback kept in a shared reference, then clears that reference
 * so a repeated call finds nothing to notify.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdInstance as AdLoadCallback
import kotlin.jvm.internal.Ref

class DelegatingAdCallback(
    private val loadedFlag: Ref.BooleanRef,
    private val callbackHolder: Ref.ObjectRef<Any?>,
    private val canDelegate: Ref.BooleanRef
) : AdLoadCallback {
    override fun onResult(error: Boolean) {
        // Set before the gate, so the load is marked done even when the result is not forwarded.
        this.loadedFlag.element = true
        // The result is only forwarded once delegation has been allowed
        if (this.canDelegate.element) {
            (callbackHolder.element as AdLoadCallback?)?.onResult(error)
            callbackHolder.element = null
        }
    }

    override fun onCompleted() {
        this.loadedFlag.element = true
        (callbackHolder.element as AdLoadCallback?)?.onCompleted()
        callbackHolder.element = null
    }
}

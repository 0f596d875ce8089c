/*
 * Wraps a delegate AdInstance so that every completion sets the shared loadedFlag, then forwards
 * to the delegate and drops it, so forwarding happens at most once. The flag overload forwards
 * only while shouldForward is set.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdInstance as AdLoadCallback
import kotlin.jvm.internal.Ref

class CompositeAdsCallback(
    private val loadedFlag: Ref.BooleanRef,
    private val delegateRef: Ref.ObjectRef<AdLoadCallback?>,
    private val shouldForward: Ref.BooleanRef
) : AdLoadCallback {
    override fun onComplete() {
        loadedFlag.element = true
        delegateRef.element?.onComplete()
        delegateRef.element = null
    }

    override fun onComplete(flag: Boolean) {
        loadedFlag.element = true
        if (shouldForward.element) {
            delegateRef.element?.onComplete(flag)
            delegateRef.element = null
        }
    }
}

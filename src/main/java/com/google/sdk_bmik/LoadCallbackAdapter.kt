/*
 * Adapts AdLoadListener events: failures go to an AdsLoadFailListener, while a successful load
 * runs the callback in callbackRef once and then clears it.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import listener.AdsLoadFailListener

internal class LoadCallbackAdapter(
    private val callback: AdsLoadFailListener,
    private val callbackRef: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {

    override fun onAdFailedToLoad(flag: Boolean) {
        callback.onAdsLoadFail()
    }

    override fun onAdLoaded(flag: Boolean) {
        callbackRef.element?.invoke()
        callbackRef.element = null
    }
}

package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import listener.AdsLoadCallback

/**
 * Ad Manager load result of a custom-layout native show: runs the deferred show once the ad has
 * loaded, and tells the caller when it failed.
 */
class NativeAdsLayoutManagerCallback(
    private val callback: AdsLoadCallback,
    private val pendingShow: Ref.ObjectRef<out (() -> Unit)?>
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        val show = pendingShow.element ?: return
        @Suppress("UNCHECKED_CAST")
        (pendingShow as Ref.ObjectRef<(() -> Unit)?>).element = null
        show()
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        callback.onAdsLoadFail()
    }
}

/*
 * Bridges a load result to a one-shot follow-up: both outcomes set loadedFlag, and success always
 * calls onAdsLoaded on the callback held in nextCallbackRef and then clears it. Failure does the
 * same only when failedFlag is already set.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class AppOpenLoadCallback3(
    private val loadedFlag: Ref.BooleanRef,
    private val nextCallbackRef: Ref.ObjectRef<AdInstance?>,
    private val failedFlag: Ref.BooleanRef
) : AdInstance {
    override fun onAdsLoaded() {
        loadedFlag.element = true
        nextCallbackRef.element?.onAdsLoaded()
        nextCallbackRef.element = null
    }

    override fun onAdsLoadFail(flag: Boolean) {
        loadedFlag.element = true
        if (failedFlag.element) {
            nextCallbackRef.element?.onAdsLoaded()
            nextCallbackRef.element = null
        }
        AppLogger.log("AppOpenADMANAGER loadFirstAds fetAdsSequent, onAdsLoadFail")
    }
}

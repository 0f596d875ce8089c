/*
 * Maps ad-load events onto shared refs. Both events set the loaded flag, and each clears the
 * stored callback after running it. A finished load runs that callback only once the fetched flag
 * is set.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdInstance as AdLoadCallback
import kotlin.jvm.internal.Ref

internal class FirstAdsCallback(
    private val loadedFlag: Ref.BooleanRef,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback?>,
    private val fetchedFlag: Ref.BooleanRef
) : AdLoadCallback {
    override fun onLoadFinished(loaded: Boolean) {
        loadedFlag.element = true
        // Without the fetched flag, the callback stays pending so a later onDone can still run it.
        if (fetchedFlag.element) {
            callbackRef.element?.onDone()
            callbackRef.element = null
        }
        AppLogger.log("AppOpenAdmob loadFirstAds fetAdsSequent, onAdsLoadFail")
    }

    override fun onDone() {
        loadedFlag.element = true
        callbackRef.element?.onDone()
        callbackRef.element = null
    }
}

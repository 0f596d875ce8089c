package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

/**
 * Told once the loading view before an interstitial is on screen: sets the shared flag, which the
 * show coroutine reads to know it has to close the loading view again.
 */
class LoadingShownListener(private val loadingShown: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        loadingShown.element = true
    }
}

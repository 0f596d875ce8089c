package com.google.sdk_bmik

import kotlin.jvm.functions.Function0

internal class AdLoadFailedAction(
    private val callback: AdLoadListener
) : Function0<Unit> {
    /**
     * Reports a load failure and always passes false.
     */
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}

package com.google.sdk_bmik

import kotlin.jvm.functions.Function0

class ReloadFailLambda(private val callback: NativeReloadListener): Function0<Unit> {
    /**
     * Reports a failed reload, always with false.
     */
    override fun invoke() { callback.onAdFailedToLoad(false) }
}

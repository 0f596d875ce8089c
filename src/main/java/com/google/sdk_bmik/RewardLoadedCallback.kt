package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

/**
 * Rewarded-load callback of the download-language reward: records that an ad has loaded.
 */
class RewardLoadedCallback(private val loaded: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        loaded.element = true
    }
}

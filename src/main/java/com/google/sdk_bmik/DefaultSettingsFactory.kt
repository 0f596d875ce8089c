package com.google.sdk_bmik

/**
 * A shared factory that returns a new `NativeAdRenderer2` on each call.
 */
object DefaultSettingsFactory : () -> NativeAdRenderer2 {
    override fun invoke() = NativeAdRenderer2()
}

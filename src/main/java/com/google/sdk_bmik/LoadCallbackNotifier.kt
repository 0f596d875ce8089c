/*
 * Wraps an AdLoadListener as a function that reports onAdLoaded with false.
 */
package com.google.sdk_bmik

class LoadCallbackNotifier(private val listener: AdLoadListener) : (() -> Unit) {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}

/*
 * Function object that, when invoked, tells the wrapped listener an ad loaded, always passing
 * false.
 */
package com.google.sdk_bmik

class AdLoadedNotifier(
    private val listener: AdLoadListenerImpl
) : () -> Unit {

    override fun invoke() {
        listener.onAdLoaded(false)
    }
}

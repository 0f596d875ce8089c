/*
 * Adapts an AdLoadListener to a no-argument callback that reports a load failure with isReload
 * false.
 */
package com.google.sdk_bmik


public class AdFailureTrigger(
    private val listener: AdLoadListener
) : Function0<Unit> {
    public override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}

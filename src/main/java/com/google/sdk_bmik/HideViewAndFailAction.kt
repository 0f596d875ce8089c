/*
 * Hides the container, then reports the failure to the listener; a null container or a null
 * listener is skipped.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import listener.AdsLoadCallback

internal class HideViewAndFailAction(
    private val container: ViewGroup?,
    private val listener: AdsLoadCallback?
) : Function0<Unit?> {
    override fun invoke(): Unit? {
        container?.setVisibility(View.GONE)
        return listener?.onAdsLoadFail()
    }
}

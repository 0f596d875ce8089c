/*
 * Restarts the reload countdown by removing any pending reload runnable, then posting it again.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

/**
 * Reloads native ad with delay.
 */
class ReloadNativeAdTask(
    private val container: ViewGroup?,
    private val reloadRunnableRef: Ref.ObjectRef<out Runnable?>,
    private val adsDetail: AdsDetail
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(reloadRunnableRef.element)
        // The delay defaults to 9500 ms when reloadTime is null. A null container makes both calls
        // no-ops.
        container?.postDelayed(reloadRunnableRef.element, adsDetail.reloadTime ?: 9500L)
    }
}

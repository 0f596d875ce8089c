/*
 * Restarts the reload timer: it cancels any pending reload runnable on the container and reposts
 * it after the reload time, or 9500 ms if none is set. With a null container it does nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadRemoveRunnable(
    val container: ViewGroup?,
    val reloadRunnableRef: Ref.ObjectRef<out Runnable?>,
    val adsDetail: AdsDetail
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(reloadRunnableRef.element)
        container?.postDelayed(reloadRunnableRef.element, adsDetail.reloadTime ?: 9500L)
    }
}

/*
 * Queues the reload runnable on the container after removing any earlier post of it. It uses
 * `reloadTime`, or 9,500 ms if that is null. A null container does nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class NativeReloadScheduler(
    private val container: ViewGroup?,
    private val runnableRef: Ref.ObjectRef<out Runnable?>,
    private val adsDetail: AdsDetail,
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(runnableRef.element)
        container?.postDelayed(runnableRef.element, adsDetail.reloadTime ?: 9_500L)
    }
}

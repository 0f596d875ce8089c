/*
 * Restarts the reload timer: it cancels any pending post of the shared reload Runnable, then posts
 * it again after the detail's reloadTime, or after 9500 ms when that is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ScheduleReloadTask(
    private val container: ViewGroup?,
    private val reloadTaskRef: Ref.ObjectRef<out Runnable?>,
    private val adsDetail: AdsDetail
) : () -> Unit {

    override fun invoke() {
        container?.removeCallbacks(reloadTaskRef.element)
        container?.postDelayed(reloadTaskRef.element, adsDetail.reloadTime ?: 9500L)
    }
}

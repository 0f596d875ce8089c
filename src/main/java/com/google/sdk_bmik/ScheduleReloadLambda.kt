/*
 * Reschedules the shared reload Runnable on the container after reloadTime, or 9500 ms when that
 * is null; a null container does nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ScheduleReloadLambda(
    private val container: ViewGroup?,
    private val reloadRunnable: Ref.ObjectRef<*>,
    private val adsDetail: AdsDetail
): Function0<Unit> {
    override fun invoke() {
        // Cancelling first keeps duplicate pending reloads from stacking up.
        container?.removeCallbacks(reloadRunnable.element as Runnable?)
        container?.postDelayed(
            reloadRunnable.element as Runnable?,
            adsDetail.reloadTime ?: 9500L
        )
    }
}

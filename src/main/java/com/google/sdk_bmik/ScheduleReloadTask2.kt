/*
 * Reschedules the shared reload runnable: it clears pending runs, then posts the runnable after
 * the reload time, or after 9500 ms when none is set.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ScheduleReloadTask2(private val container: ViewGroup?, private val reloadRunner: Ref.ObjectRef<out Runnable?>, private val adsDetail: AdsDetail) : (() -> Unit) {
    override fun invoke() {
        container?.removeCallbacks(reloadRunner.element)
        container?.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
    }
}

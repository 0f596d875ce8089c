package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadScheduler2(
    private val container: ViewGroup?,
    private val reloadRunnable: Ref.ObjectRef<*>,
    private val detail: AdsDetail,
) : Function0<Unit> {

    /**
     * Removing the runnable before posting keeps a single pending reload on the container. A null
     * container makes both calls no-ops.
     */
    override fun invoke() {
        // Restart the reload timer, falling back to 9500 ms when no reload time is set.
        container?.removeCallbacks(reloadRunnable.element as Runnable?)
        container?.postDelayed(
            reloadRunnable.element as Runnable?,
            detail.reloadTime ?: 9500L
        )
    }
}

/*
 * Removes any pending reload before posting it again, so one reload is queued, defaulting to 9500
 * ms.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

internal class ReloadNativeAdTask2(
    private val container: ViewGroup?,
    private val reloadTaskRef: Ref.ObjectRef<out Runnable?>,
    private val adsDetail: AdsDetail,
) : Function0<Unit> {

    override fun invoke() {
        container?.removeCallbacks(reloadTaskRef.element)
        container?.postDelayed(reloadTaskRef.element, adsDetail.reloadTime ?: 9500L)
    }
}

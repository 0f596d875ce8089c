/*
 * Re-arms a container's delayed reload. It cancels any queued post of the runnable in the Ref,
 * then posts it again after reloadTime, or after 9500 ms if reloadTime is unset, so only one post
 * stays pending.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadNativeAdAction(
    private val container: ViewGroup?,
    private val runnableRef: Ref.ObjectRef<out Runnable?>,
    private val adsDetail: AdsDetail
) : Function0<Unit> {
    override fun invoke() {
        container?.removeCallbacks(runnableRef.element)
        container?.postDelayed(runnableRef.element, adsDetail.reloadTime ?: 9500L)
    }
}

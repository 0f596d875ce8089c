/*
 * Swaps a single ad view into a container as a no-argument task; any failure while swapping is
 * caught and only logged.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsName
import com.google.android.gms.ads.admanager.AdManagerAdView
import logging.DebugLog

internal class AddAdViewTask(
    private val container: ViewGroup,
    private val adView: AdManagerAdView
) : Function0<Unit> {
    override fun invoke() {
        this.addAdView()
    }

    fun addAdView() {
        try {
            // Clearing first leaves only this view in the container. If adding then throws, the
            // container stays empty.
            container.removeAllViews()
            container.addView(adView)
        } catch (e: Throwable) {
            DebugLog.logJoined("banner ", AdsName.AD_MANAGER.value, " cant add ads")
        }
    }
}

/*
 * Makes the given AdMob banner the container's only child, destroying any other AdViews first;
 * exceptions are caught and only logged.
 */
package com.google.sdk_bmik

import androidx.core.view.children
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsName
import com.google.android.gms.ads.AdView
import logging.DebugLog

class BannerAttachTask(
    private val container: ViewGroup,
    private val adView: AdView
) : Function0<Unit> {

    override fun invoke() {
        addBannerToContainer()
    }

    fun addBannerToContainer() {
        val result = runCatching {
            // The identity check stops the banner being attached from being destroyed if it is
            // already inside the container.
            container.children.filterIsInstance<AdView>().filter { it !== adView }.forEach { it.destroy() }
            container.removeAllViews()
            container.addView(adView)
        }
        if (result.exceptionOrNull() != null) {
            DebugLog.log("banner ", AdsName.AD_MOB.getValue(), " cant add ads")
        }
    }
}

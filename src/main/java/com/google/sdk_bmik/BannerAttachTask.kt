package com.google.sdk_bmik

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
        // The container is cleared so the banner is its only child; a failure to remove or add is
        // logged, not thrown.
        val result = runCatching {
            for (i in 0 until container.childCount) {
                (container.getChildAt(i) as? AdView)?.takeIf { it !== adView }?.destroy()
            }
            container.removeAllViews()
            container.addView(adView)
        }
        if (result.exceptionOrNull() != null) {
            DebugLog.log("banner ", AdsName.AD_MOB.getValue(), " cant add ads")
        }
    }
}

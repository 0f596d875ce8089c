package com.google.sdk_bmik

import android.view.ViewGroup
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.meltato.android.sdk.model.dto.AdsName

/**
 * Puts a loaded Ad Manager banner into its container, as the only child; the Ad Manager twin of
 * [BannerAttachTask].
 */
class GamBannerAttachTask(
    private val viewContain: ViewGroup,
    private val adView: AdManagerAdView
) : Function0<Unit> {
    override fun invoke() {
        val result = runCatching {
            viewContain.removeAllViews()
            viewContain.addView(adView)
        }
        if (result.exceptionOrNull() != null) {
            AppLogger.log("banner ", AdsName.AD_MANAGER.value, " cant add ads")
        }
    }
}

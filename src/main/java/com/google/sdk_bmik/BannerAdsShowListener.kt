/*
 * On every loaded event, asks BannerLoader to show the custom collapse ad in the container again.
 * When reloadLimited is true, each show uses up one count from retryCounter. For example, a
 * counter of 2 allows two more shows and then stops. Any exception during the show is swallowed.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class BannerAdsShowListener(
    val loader: BannerLoader,
    val reloadLimited: Boolean,
    val retryCounter: Ref.IntRef,
    val context: Context,
    val adsDetail: AdsDetail,
    val showListener: ListenerDelegate?,
    val container: ViewGroup,
) : AdsListener {

    override fun onAdClicked(adName: String) {}

    override fun onAdLoaded(adName: String, adType: Any?) {
        runCatching {
            if (!reloadLimited) {
                loader.showCustomCollapseAd(context, adsDetail, showListener, container)
                // runCatching is inline, so this return leaves onAdLoaded and skips the counted
                // path.
                return
            }
            if (retryCounter.element > 0) {
                retryCounter.element--
                loader.showCustomCollapseAd(context, adsDetail, showListener, container)
            }
        }
    }
}

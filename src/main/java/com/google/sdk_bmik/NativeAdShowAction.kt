/*
 * Captures every argument of NativeAdsManager.showCustomNativeGam so the call can be stored and
 * run later as a no-argument function.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType

internal class NativeAdShowAction(
    private val host: NativeAdsManager,
    private val context: Context,
    private val container: ViewGroup,
    private val adKey: String,
    private val adName: String,
    private val reloadable: Boolean,
    private val layoutType: AdsLayoutType,
    private val onLoaded: ClickTrackingAdListener,
    private val onFailed: ViewHidingAdListener,
    private val detail: AdsDetail,
    private val onResult: (BaseLoadedAdsDto<*>?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Arguments go through in the order they were captured, and the result comes back only
        // through onResult.
        host.showCustomNativeGam(context, container, adKey, adName, reloadable, layoutType, onLoaded, onFailed, detail, onResult)
    }
}

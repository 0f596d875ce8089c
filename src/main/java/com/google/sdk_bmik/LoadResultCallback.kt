/*
 * Bridges the result of a native ad load to the banner flow. A failure passes every stored
 * argument to NativeAdsManager.loadBackupBanner, and a success runs the pending action held in
 * callback.
 */
package com.google.sdk_bmik

import listener.AdsLoadFailListener
import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref

internal class LoadResultCallback(
    private val nativeAdLoader: NativeAdsManager,
    private val activity: Context,
    private val bannerId: ClickTrackingAdListener,
    private val layoutKey: String,
    private val floorsId: AdsLoadFailListener,
    private val bRoot: AdsActionEventWrapper,
    private val viewGroup: ViewGroup,
    private val tagView: String,
    private val layoutSignal: AdsLayoutType,
    private val topRoot: ViewHidingAdListener,
    private val bottomRoot: (BaseLoadedAdsDto<*>?) -> Unit,
    private val callback: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {
    override fun onAdFailedToLoad(isCache: Boolean) {
        // isCache is ignored, so a failed cached load and a failed fresh load both start the
        // backup banner.
        nativeAdLoader.loadBackupBanner(
            activity, bannerId, layoutKey, floorsId, bRoot,
            viewGroup, tagView, layoutSignal, topRoot, bottomRoot
        )
    }

    override fun onAdLoaded(isCache: Boolean) {
        callback.element?.invoke()
        // Clearing after the call runs the action once; a repeated onAdLoaded does nothing unless
        // element is set again through the shared Ref.
        callback.element = null
    }
}

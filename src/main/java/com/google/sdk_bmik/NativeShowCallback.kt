package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref
import listener.AdsLoadCallback

/**
 * Load result of a standard native show: once the ad has loaded, the deferred show runs (once);
 * when it fails, the backup network's ad is loaded and shown instead.
 */
class NativeShowCallback(
    private val manager: NativeAdsManager,
    private val context: Context,
    private val listener2: AdsEventWrapper,
    private val screen: String,
    private val callback: AdsLoadCallback,
    private val listener: NativeShowListener,
    private val viewContain: ViewGroup,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val listener3: ForwardingLoadCallback,
    private val onShowAd: (BaseLoadedAdsDto<*>?) -> Unit,
    private val pendingShow: Ref.ObjectRef<out (() -> Unit)?>
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        val show = pendingShow.element ?: return
        @Suppress("UNCHECKED_CAST")
        (pendingShow as Ref.ObjectRef<(() -> Unit)?>).element = null
        show()
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        manager.loadBackupAds(context, listener2, screen, callback, listener, viewContain, trackingScreen, layoutType, listener3, onShowAd)
    }
}

package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlin.jvm.internal.Ref
import listener.AdsLoadCallback

/**
 * MAX load result of a widget-layout native show: runs the deferred MAX show once the ad has
 * loaded; when it fails, the backup network's ad is loaded into the layout instead.
 */
class MaxLayoutLoadCallback(
    private val manager: NativeAdsManager,
    private val context: Context,
    private val listener: NativeLayoutForwarder,
    private val screen: String,
    private val callback: AdsLoadCallback,
    private val listener3: NativeLayoutListener,
    private val viewContain: ViewGroup,
    private val trackingScreen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val adView: IkmWidgetAdView,
    private val listener2: NativeLayoutLoadCallback,
    private val adsDetail: AdsDetail,
    private val pendingShow: Ref.ObjectRef<out (() -> Unit)?>
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        val show = pendingShow.element ?: return
        @Suppress("UNCHECKED_CAST")
        (pendingShow as Ref.ObjectRef<(() -> Unit)?>).element = null
        show()
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        manager.loadNativeLayoutBackup(context, viewContain, listener, listener3, listener2, callback, adsDetail, adLayout, adView, screen, trackingScreen)
    }
}

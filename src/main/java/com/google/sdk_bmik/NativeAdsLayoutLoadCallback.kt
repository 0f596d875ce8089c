package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref
import listener.AdsLoadCallback

/**
 * Load result of a custom-layout native show: once the ad has loaded, the deferred show runs
 * (once); a failed load is reported through the show's load result, which tracks it, tells the
 * caller and hides the slot's loading view.
 */
class NativeAdsLayoutLoadCallback(
    private val manager: NativeAdsManager,
    private val context: Context,
    private val listener3: AdsEventListener,
    private val screen: String,
    private val callback: AdsLoadCallback,
    private val listener2: AbstractAdsListener,
    private val viewContain: ViewGroup,
    private val trackingScreen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val listener: AdLoadListener,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?,
    private val pendingShow: Ref.ObjectRef<out (() -> Unit)?>
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        val show = pendingShow.element ?: return
        @Suppress("UNCHECKED_CAST")
        (pendingShow as Ref.ObjectRef<(() -> Unit)?>).element = null
        show()
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        AppLogger.log("NativeAdsController_ showNativeAdsCustomLayout s:", screen, ", load fail")
        listener.onAdFailedToLoad(flag)
    }
}

/*
 * Handles the result of one native ad load. A failure falls back to
 * NativeAdsManager.loadBackupNativeAdsAlt, which receives the same context, container, layout,
 * config, listeners and key. A success runs the deferred action stored in the shared pendingAction
 * slot.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlin.jvm.internal.Ref
import listener.AdsLoadFailListener
import logging.DebugLog

internal class NativeAdLoadListener3(
    private val host: NativeAdsManager,
    private val context: Context,
    private val layoutConfig: AdsLayoutConfig,
    private val tag: String,
    private val adCallback: AdsLoadFailListener,
    private val listener: AdsViewOptions,
    private val container: ViewGroup,
    private val key: String,
    private val layout: IkmWidgetAdLayout,
    private val adView: IkmWidgetAdView,
    private val reloader: AdsHolder,
    private val detail: AdsDetail,
    private val pendingAction: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {
    override fun onAdFailedToLoad(isBackup: Boolean) {
        // The boolean is ignored, so every failure starts the backup load.
        NativeAdsManager.loadBackupNativeAdsAlt(
            context ,
            container ,
            layoutConfig ,
            listener ,
            reloader ,
            adCallback ,
            detail ,
            host ,
            layout ,
            adView ,
            tag ,
            key
        )
    }

    override fun onAdLoaded(isBackup: Boolean) {
        DebugLog.logConcat("NativeAdsController_ showNativeAds s:", tag, ",AD_MAX load and show ad: loaded")
        // The slot is emptied after running, so a second onAdLoaded does nothing and other holders
        // of the Ref see it cleared.
        val a = pendingAction.element
        if (a != null) a.invoke()
        pendingAction.element = null
    }
}

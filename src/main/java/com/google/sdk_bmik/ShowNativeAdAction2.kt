/*
 * Deferred call that shows an AdMob native ad through the manager, using the captured context,
 * container, screen names, cache flag, layout type, listener wrapper, callback and details, and
 * hands the result to onShowAd. Holding every argument lets the call be passed around as a plain
 * function and run later, and each invoke repeats the same call with the same values.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType

class ShowNativeAdAction2(
    private val adsController: NativeAdsManager,
    private val context: Context,
    private val container: ViewGroup,
    private val screenName: String,
    private val trackingScreen: String,
    private val cacheEnabled: Boolean,
    private val layoutType: AdsLayoutType,
    private val adsConfig: AdListenerWrapper,
    private val callback: ForwardingLoadCallback,
    private val adsDetail: AdsDetail,
    private val onShowAd: (BaseLoadedAdsDto<*>?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        adsController.showNativeAdmob(
            context,
            container,
            screenName,
            trackingScreen,
            cacheEnabled,
            layoutType,
            adsConfig,
            callback,
            adsDetail,
            onShowAd,
        )
    }
}

/*
 * Defers a call to showCustomNativeMax as a function with no arguments. Every argument is captured
 * at construction, and the show happens only when the function is invoked. The onShowAd callback
 * goes through unchanged, so the manager decides how it is used.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType

class ShowNativeAdTask(private val controller: NativeAdsManager, private val context: Context, private val container: ViewGroup, private val trackingScreen: String, private val screen: String, private val autoReload: Boolean, private val layoutType: AdsLayoutType, private val showListener: ClickTrackingAdListener, private val adListener: ViewHidingAdListener, private val adsDetail: AdsDetail, private val onShowAd: (BaseAdsShow<*>?) -> Unit) : (() -> Unit) {
    override fun invoke() {
        controller.showCustomNativeMax(context, container, trackingScreen, screen, autoReload, layoutType, showListener, adListener, adsDetail, onShowAd)
    }
}

/*
 * On success, wraps the ad held by the controller's ad manager in an IkmNativeAdView and stores it
 * in the shared reference; a failure is ignored.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmNativeAdView
import kotlin.jvm.internal.Ref
import listener.AdsLoadCallback
import nativead.NativeAdCallback

internal class NativeAdLoadListener4(
    private val adViewHolder: Ref.ObjectRef<Any?>,
    private val adController: NativeAdsController,
    listener: NativeAdCallback?
) : AdsLoadCallback() {
    var callback: NativeAdCallback? = null

    override fun onAdsLoadFail() {
    }

    override fun onAdsLoaded() {
        val obj = adController.adManagerController.getLoadedAd()
        // A missing ad sets the reference to null instead of keeping an older view.
        adViewHolder.element = if (obj == null) null else IkmNativeAdView(obj, AdsName.AD_MANAGER)
        val adsHolder = adViewHolder.element
    }
}

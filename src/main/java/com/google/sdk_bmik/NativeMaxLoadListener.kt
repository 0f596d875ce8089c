/*
 * On a successful load, reads the loaded ads from the manager's controller and wraps them in a
 * native ad view tagged AD_MAX, which it stores in the shared reference. When nothing is loaded,
 * the reference becomes null.
 */
package com.google.sdk_bmik

import listener.AdsLoadCallback
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmNativeAdView
import kotlin.jvm.internal.Ref
import listener.AdsLoadFailListener

class NativeMaxLoadListener(
    private val viewRef: Ref.ObjectRef<IkmNativeAdView?>,
    private val adsLoader: NativeAdsManager,
    loadCallback: AdsLoadCallback?
) : AdsLoadFailListener() {

    override fun onAdsLoadFail() {
    }

    override fun onAdsLoaded() {
        val loadedAds = adsLoader.maxController.getLoadedAds()
        viewRef.element = loadedAds?.let { IkmNativeAdView(it, AdsName.AD_MAX) }
        viewRef.element
    }
}

/*
 * Serves as a load callback. On success it wraps the manager's AdMob loaded ad in an
 * IkmNativeAdView and stores it in the shared view Ref, or stores null if no ad is loaded. Load
 * failures are ignored.
 */
package com.google.sdk_bmik

import adwidget.NativeAdsCallback
import listener.AdsLoadCallback
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmNativeAdView
import kotlin.jvm.internal.Ref

class NativeAdLoadListener2(
    private val viewRef: Ref.ObjectRef<IkmNativeAdView?>,
    private val manager: NativeAdsManager,
    private val callback: NativeAdsCallback?,
) : AdsLoadCallback() {
    override fun onAdsLoaded() {
        viewRef.element = manager.adMobController.loadedAd()?.let {
            IkmNativeAdView(it, AdsName.AD_MOB)
        }
    }

    override fun onAdsLoadFail() = Unit
}

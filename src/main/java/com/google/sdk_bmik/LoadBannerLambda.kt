/*
 * Holds every argument for a custom native GAM display and forwards them unchanged to
 * NativeAdsManager.showCustomNativeGam when invoked. This lets the call be deferred or passed
 * around as a no-argument function.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType

class LoadBannerLambda(
    private val loader: NativeAdsManager,
    private val context: Context,
    private val container: ViewGroup,
    private val adUnitId: String,
    private val adName: String,
    private val useCache: Boolean,
    private val layoutType: AdsLayoutType,
    private val listener: ClickTrackingAdListener,
    private val bannerListener: ViewHidingAdListener,
    private val adsDetail: AdsDetail,
    private val onLoaded: Function1<Any?, Unit>,
): Function0<Unit> {
    /**
     * onLoaded is passed straight through, so load results from the manager reach the caller's
     * function, not this wrapper.
     */
    override fun invoke() {
        loader.showCustomNativeGam(
            context,
            container,
            adUnitId,
            adName,
            useCache,
            layoutType,
            listener,
            bannerListener,
            adsDetail,
            onLoaded
        )
    }
}

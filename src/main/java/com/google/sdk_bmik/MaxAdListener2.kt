package com.google.sdk_bmik

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref

/**
 * Listener of one MAX banner load: a loaded banner runs the held success action once (which
 * stores it and reports it), a failed load is reported to the load listener, and clicks and
 * impressions go to the banner's event listener.
 */
class MaxAdListener2(
    private val successCallback: Ref.ObjectRef<(() -> Unit)?>,
    private val adsListener: AdsEventListener?,
    private val mAdView: MaxAdView,
    private val loadedAds: BaseLoadedAdsDto<*>,
    private val mAdsListener: AdLoadListener?,
    private val loadStartTime: Long,
    private val adsDetail: AdsDetail
) : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        val action = successCallback.element ?: return
        successCallback.element = null
        action()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        AppLogger.log("BaseBannerAds BannerAdsMax onAdLoadFailed ", adsDetail.adUnitId(AdsName.AD_MAX.value), " ", error.message,
            " after ", System.currentTimeMillis() - loadStartTime, " ms")
        successCallback.element = null
        mAdsListener?.onAdFailedToLoad(false)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        adsListener?.onAdImpression(false)
    }

    override fun onAdHidden(ad: MaxAd) {
        adsListener?.onAdClosed(false)
    }

    override fun onAdClicked(ad: MaxAd) {
        adsListener?.onAdClicked(false)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        adsListener?.onShowFailed(false)
    }

    override fun onAdExpanded(ad: MaxAd) {
    }

    override fun onAdCollapsed(ad: MaxAd) {
    }
}

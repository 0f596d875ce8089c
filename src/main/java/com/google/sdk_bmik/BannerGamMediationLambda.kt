/*
 * A one-argument function that starts loading an Ad Manager mediation banner for gamController,
 * unless one is already loading or loaded. It copies the banner detail from the given mediation
 * DTO into the shared mediationDetail holder, then creates and loads an AdManagerAdView. It then
 * wires a BannerGamAdListener that gets the failure action, the show action and a loadedAction
 * holder that the show action also holds.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

internal class BannerGamMediationLambda(
    private val gamController: AdsGroup,
    private val mediationDetail: Ref.ObjectRef<SdkMediationDetail?>,
    private val context: Context,
    private val reloadTime: Long,
    private val adListener: BannerAdsListener
) : Lambda<Unit>(1), Function1<SdkMediationDto?, Unit> {

    val bannerListener: AdLoadListener? = null
    override operator fun invoke(dto: SdkMediationDto?) {
        // mediationLoading is set true below before the load starts, so a second call during a
        // load only logs.
        if (!gamController.mediationLoading) {
            val adsLoaded =
                gamController.loadedAds
                    .firstOrNull { it.isLoaded && it.loadedAd!= null && it.adsName=="mediation" }

            // An already loaded entry named mediation with a non-null ad means no new request is
            // made.
            if (adsLoaded != null) {
                AppLogger.log("BaseBannerAds BannerGam : loadMediationAds is ready")
            } else {
                // A null DTO leaves the holder null, which fails the check below and only logs.
                mediationDetail.element = dto?.banner

                // Requires a non-blank Ad Manager unit id; for example, an id of only spaces
                // passes the null check but fails isNullOrBlank.
                if (mediationDetail.element?.adUnitId(AdsName.AD_MANAGER.value) != null &&
                    !mediationDetail.element?.adUnitId(AdsName.AD_MANAGER.value)
                        .isNullOrBlank()
                ) {

                    gamController.mediationLoading = true
                    val adView = AdManagerAdView(context)
                    adView.adSize =
                        LoadedAdsRepository.getAdSize(context)
                    adView.adUnitId =
                        (mediationDetail.element?.adUnitId(AdsName.AD_MANAGER.value)
                            ?: "").trim()
                    val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()
                    adView.loadAd(adRequest)
                    gamController.trackUnitPaidEvent(
                        adView,
                        mediationDetail.element?.adUnitId(AdsName.AD_MANAGER.value)
                            ?: "unknown"
                    )
                    // The show action and the ad listener both get this same holder, so they share
                    // one slot for loaded-ad data.
                    val loadedAction: Ref.ObjectRef<BaseLoadedAdsDto<*>?> = Ref.ObjectRef()
                    val failedAction: Ref.ObjectRef<(() -> Unit)?> = Ref.ObjectRef()
                    failedAction.element = AdFailedCallbackAction(bannerListener)
                    val showBannerAction: Ref.ObjectRef<(() -> Unit)?> = Ref.ObjectRef()
                    showBannerAction.element = BannerLoadedCallback(
                        gamController,
                        mediationDetail,
                        adView,
                        bannerListener,
                        reloadTime,
                        loadedAction
                    )
                    AppLogger.log("BaseBannerAds BannerGam : loadMediationAds start load")
                    // Receives the actions wired above, together with the caller's adListener and
                    // reloadTime.
                    adView.adListener = BannerGamAdListener(
                        adListener,
                        gamController,
                        failedAction,
                        reloadTime,
                        mediationDetail,
                        showBannerAction,
                        loadedAction
                    )

                } else {
                    AppLogger.log("BaseBannerAds BannerGam : loadMediationAds null")
                }
            }

        } else {
            AppLogger.log("BaseBannerAds BannerGam : loadMediationAds is loading")
        }
    }
}

/*
 * Starts an AdMob mediation banner load when a mediation config arrives. It returns early if the
 * banner manager is already loading, if a loaded "mediation" entry exists, or if the config has no
 * usable AdMob unit id. Otherwise it marks the manager as loading, builds and loads an AdView, and
 * wires paid-event tracking. Last, it attaches a listener that shares the result, error and
 * success holders with the success and failure handlers.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref

class AdMobBannerMediationLoader(
    private val bannerManager: BannerLoader,
    private val detailHolder: Ref.ObjectRef<SdkMediationDetail?>,
    private val context: Context,
    private val startTime: Long,
    private val mediationCallback: BannerMediationListener?,
) : (SdkMediationDto?) -> Unit {

    private val loadCallback: AdLoadListener? = null

    override fun invoke(p1: SdkMediationDto?) {
        if (bannerManager.loading) {
            AppLogger.debug("BaseBannerAds BannerAdsMob : loadMediationAds is loading")
            return
        }
        if (bannerManager.loadedAds.any {
                it.isLoaded && it.loadedAd != null && it.adsName == "mediation"
            }) {
            AppLogger.debug("BaseBannerAds BannerAdsMob : loadMediationAds is ready")
            return
        }
        // The shared holder is overwritten with the new banner detail before the id checks, so a
        // null dto leaves it null even though the load is then skipped.
        detailHolder.element = p1?.banner

        if (detailHolder.element
                ?.adUnitId(AdsName.AD_MOB.value) == null) {
            AppLogger.debug("BaseBannerAds BannerAdsMob : loadMediationAds null")
            return
        }

        val value = (detailHolder.element?.adUnitId(AdsName.AD_MOB.value))
        // A blank id such as "  " also stops the load; the id set on the view below is trimmed.
        if (value == null || value.isBlank()) {
            AppLogger.debug("BaseBannerAds BannerAdsMob : loadMediationAds null")
            return
        }
        // Set before the view is built, so a second invocation during this load returns at the
        // first check.
        this.bannerManager.loading = true
        val adView = AdView(context)
        adView.setAdSize(
            LoadedAdsRepository.getAdSize(context)
        )
        adView.setAdUnitId(
            (detailHolder.element
                ?.adUnitId(AdsName.AD_MOB.value) ?: "").trim()
                .toString()
        )
        val builder = AdRequest.Builder()
        adView.loadAd(builder.build())

        bannerManager.setPaidEventTracking(
            adView,
            detailHolder.element?.adUnitId(AdsName.AD_MOB.value) ?: "unknown"
        )
        // objectRef receives the loaded entry, lastError holds the failure handler and
        // adsLoadedAction the success handler. The same Refs are passed to BannerAdMobListener.
        val objectRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
        val lastError = Ref.ObjectRef<(() -> Unit)?>()
        val adsLoadedAction = Ref.ObjectRef<(() -> Unit)?>()
        // The success handler gets the mediation detail converted to a floor detail, with priority
        // 0 when no detail is held.
        adsLoadedAction.element = AdMobBannerLoadCallback(
            bannerManager,
            mediationFloor(detailHolder.element),
            adView,
            loadCallback,
            startTime,
            objectRef
        )

        run {
            lastError.element =
                FailureNotifier(loadCallback)
        }

        AppLogger.debug("BaseBannerAds BannerAdsMob : loadMediationAds start load")
        adView.setAdListener(
            BannerAdMobListener(
                mediationCallback, bannerManager, lastError, startTime, detailHolder, adsLoadedAction, objectRef
            )
        )
    }
}

/** The mediation unit as a floor detail: its network, unit id and priority. */
private fun mediationFloor(detail: SdkMediationDetail?): AdsFloorDetail =
    AdsFloorDetail(detail?.adsNetwork, detail?.adUnitId).apply { priority = detail?.priority ?: 0 }

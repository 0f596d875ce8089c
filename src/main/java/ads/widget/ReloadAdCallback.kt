/*
 * Serves as a callback with three behaviours chosen by id. Ids 0 and 1 take a loaded-ads DTO,
 * attach a LoadedAdsListener built around the listener and install the DTO on the view through
 * setCcAdView. Any other id treats the value as a BannerAdsDto and reloads an ad into the view's
 * existing adContainer, using the view's own screen, trackingScreen and layoutType. In the reload
 * path, each failed check ends with onAdsLoadFail on the listener.
 */
package ads.widget

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.BannerController
import com.google.sdk_bmik.NativeAdsController
import ads2.AppContextHolder
import ads2.CoreController
import callbacks.LoadedAdsListener

class ReloadAdCallback(
    private val listener: AdsLoadListener,
    private val adView: IkmWidgetAdView,
    private val id: Int
) : Function1<Any?, Unit> {

    /**
     * Id 0 builds LoadedAdsListener with second argument 2, and every other id uses 0. A null DTO
     * gets no listener but is still passed to setCcAdView.
     */
    fun bindLoadedAds(dto: BaseLoadedAdsDto<*>?) {
        when (this.id) {
            0 -> {
                dto?.setListener(LoadedAdsListener(this.listener, 2))
                this.adView.setCcAdView(dto)
            }
            else -> {
                dto?.setListener(LoadedAdsListener(this.listener, 0))
                this.adView.setCcAdView(dto)
            }
        }
    }

    override fun invoke(value: Any?) {
        when (this.id) {
            0 -> bindLoadedAds(value as BaseLoadedAdsDto<*>?)
            1 -> bindLoadedAds(value as BaseLoadedAdsDto<*>?)
            else -> {
                // Reached for any id other than 0 or 1. A value that is not a BannerAdsDto fails
                // this cast before the try block, so that exception is not caught below.
                val itemAd: BannerAdsDto? = value as BannerAdsDto?
                if (itemAd == null) {
                    AppLogger.logError("IkmWidgetAdView reCallLoadAd no itemAd")
                    this.listener.onAdsLoadFail()
                    return

                }
                try {
                    val adsType = itemAd.bannerAdsType
                    // Formats are checked in this order: native, then native banner, then banner.
                    // Unlike BannerAdsLoader, an unknown bannerAdsType does not fall into the
                    // banner path but fails at the end.
                    if (adsType == AdsType.NATIVE_AD.value) {
                        val itemsNativeFilter: AdsDetail? = itemAd.adsDetails.find { it -> it.adsType == AdsType.NATIVE_AD.value && it.enableAds }
                        if (itemsNativeFilter == null) {
                            AppLogger.logError("IkmWidgetAdView reCallLoadAd NATIVE_AD screen disable")
                            this.listener.onAdsLoadFail()
                            return
                        }
                        AppLogger.logError("IkmWidgetAdView reCallLoadAd NATIVE_AD start load 2")
                        val adLayout: IkmWidgetAdLayout? = this.adView.adLayout
                        if (adLayout != null) {
                            // The Simple loaders take the view's current adContainer. Nothing here
                            // removes views or inflates a new container, so the existing one is
                            // reused.
                            IkmWidgetAdView.loadNativeAdsCustomSimple(
                                this.adView,
                                this.adView.context,
                                this.adView.adContainer,
                                this.adView.screen,
                                this.adView.trackingScreen,
                                itemsNativeFilter,
                                adLayout,
                                this.listener
                            )
                        } else {
                            IkmWidgetAdView.loadNativeAdsSimple(
                                this.adView,
                                this.adView.context,
                                this.adView.adContainer,
                                this.adView.screen,
                                this.adView.trackingScreen,
                                this.adView.layoutType,
                                itemsNativeFilter,
                                this.listener
                            )
                        }
                        return
                    }

                    if (adsType == AdsType.NATIVE_BANNER_AD.value) {
                        val itemsBannerFilter: AdsDetail? = itemAd.adsDetails.find { it -> it.adsType == AdsType.NATIVE_BANNER_AD.value && it.enableAds }
                        if (itemsBannerFilter == null) {
                            AppLogger.logError("IkmWidgetAdView reCallLoadAd NATIVE_BANNER_AD screen disable")
                            this.listener.onAdsLoadFail()
                            return

                        }

                        val nativeAdsController: NativeAdsController? = CoreController.Companion.getRepository().nativeAdsController
                        // A native banner is shown only when the NativeAdsController exists and
                        // reports an ad ready. Otherwise the reload fails without trying to load a
                        // fresh one.
                        val isReady = nativeAdsController != null && nativeAdsController.isAnyAdReady()
                        if (!isReady) {
                            AppLogger.logError("IkmWidgetAdView reCallLoadAd NATIVE_AD no Ad to show")
                            this.listener.onAdsLoadFail()
                            return
                        }

                        val screen = this.adView.screen
                        val trackingScreen = this.adView.trackingScreen
                        // The ready ad is shown through the view's showBannerAds with
                        // NORMAL_LAYOUT, after AppContextHolder.ensureInitialized has been called.
                        AppContextHolder.ensureInitialized()
                        this.adView.showBannerAds(
                            screen,
                            trackingScreen,
                            AdsLayoutType.NORMAL_LAYOUT,
                            this.listener
                        )
                        return
                    }

                    if (adsType == AdsType.BANNER_AD.value) {
                        val itemBannerFilter: AdsDetail? = itemAd.adsDetails.find { it -> it.adsType == AdsType.BANNER_AD.value && it.enableAds }
                        if (itemBannerFilter == null) {
                            AppLogger.logError("IkmWidgetAdView reCallLoadAd BANNER_AD screen disable")
                            this.listener.onAdsLoadFail()
                            return
                        }

                        val bannerController: BannerController? = CoreController.Companion.getRepository().bannerAdsController
                        val isReady1: Boolean = if (bannerController == null) false else { bannerController.isBannerReady() }
                        val isCollapseBan: Boolean = itemAd.isCollapseBanner
                        // A ready, non-collapsible banner is shown from the controller through
                        // showBannerAds. A collapsible banner is always loaded fresh, even when
                        // one is ready, and so is any banner when none is ready. For example,
                        // ready=true and collapse=true takes the fresh-load path.
                        if (!isReady1 || isCollapseBan) {
                            AppLogger.logError("IkmWidgetAdView reCallLoadAd start load 2")
                            IkmWidgetAdView.loadBannerAdsSimple(
                                this.adView,
                                this.adView.context,
                                this.adView.adContainer,
                                this.adView.screen,
                                this.adView.trackingScreen,
                                itemBannerFilter,
                                isCollapseBan,
                                this.listener
                            )
                            return
                        }

                        AppLogger.logError("IkmWidgetAdView reCallLoadAd start load 1")
                        val screen = this.adView.screen
                        val trackingScreen = this.adView.trackingScreen
                        AppContextHolder.ensureInitialized()
                        this.adView.showBannerAds(
                            screen,
                            trackingScreen,
                            AdsLayoutType.NORMAL_LAYOUT,
                            this.listener
                        )
                        return
                    }

                    // Reached when bannerAdsType matches none of the three formats.
                    AppLogger.logError("IkmWidgetAdView reCallLoadAd no format ad found")
                    this.listener.onAdsLoadFail()
                    return

                } catch (e: Exception) {
                    // Any exception inside the branches, including from the loaders or
                    // showBannerAds, ends as a logged message and a failure report.
                    AppLogger.logError("IkmWidgetAdView reCallLoadAd ${e.message}")
                    this.listener.onAdsLoadFail()
                }
            }
        }
    }
}

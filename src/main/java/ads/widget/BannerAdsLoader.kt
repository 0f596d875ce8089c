/*
 * Receives a banner configuration and builds the matching ad inside an IkmWidgetAdView. The
 * configured bannerAdsType picks one of three paths: native banner, native, or plain banner, and
 * any other value falls into the plain banner path. Each path finds the first enabled AdsDetail of
 * its own type, inflates a container, attaches it to the view as adContainer and hands loading to
 * a static IkmWidgetAdView loader with the same listener. Every failed check, and any exception
 * thrown while building, reports onAdsLoadFail to the listener.
 */
package ads.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.sdk_bmik.AppLogger

/**
 * Called as a function with the fetched BannerAdsDto. screen, trackingScreen and layoutType pass
 * through unchanged to whichever loader is chosen.
 */
class BannerAdsLoader(
    private val listener: AdsLoadListener,
    private val adView: IkmWidgetAdView,
    private val context: Context,
    private val screen: String,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType
) : Function1<BannerAdsDto?, Unit> {
    override fun invoke(itemAd: BannerAdsDto?) {
        // This returns before the view is cleared, so any ad already shown stays in place.
        if (itemAd == null) {
            AppLogger.logError("IkmWidgetAdView handleShowBannerAdsType no itemAd")
            this.listener.onAdsLoadFail()
            return
        }
        // Old views are cleared before a new container is added, so the new container does not
        // stack on top of an earlier one.
        this.adView.removeAllViews()
        try {
            val adsType = itemAd.bannerAdsType
            if (adsType == AdsType.NATIVE_BANNER_AD.value) {
                // Only the first entry whose adsType matches and whose enableAds is true is used;
                // for example, a disabled native-banner entry followed by an enabled one picks the
                // second.
                val itemsBannerFilter: AdsDetail? = itemAd.adsDetails.find { it -> it.adsType == AdsType.NATIVE_BANNER_AD.value && it.enableAds }
                if (itemsBannerFilter == null) {
                    AppLogger.logError("IkmWidgetAdView NATIVE_BANNER_AD screen disable")
                    this.listener.onAdsLoadFail()
                    return
                }
                // Native banners inflate the view's defaultLayoutId, while the native path below
                // uses layoutId. Inflating with a null parent and attach set to false leaves
                // attaching to the explicit addView call.
                val rootView: View = LayoutInflater.from(this.context).inflate(this.adView.defaultLayoutId, null as ViewGroup?, false)
                val viewGroup: ViewGroup? = (rootView as? ViewGroup)
                if (viewGroup == null) {
                    AppLogger.logError("IkmWidgetAdView NATIVE_BANNER_AD viewGroup null")
                    this.listener.onAdsLoadFail()
                    return
                }
                this.adView.adContainer = viewGroup
                this.adView.addView((viewGroup as View))
                IkmWidgetAdView.loadNativeBannerAds(
                    this.adView,
                    this.context,
                    viewGroup,
                    this.screen,
                    this.trackingScreen,
                    this.layoutType,
                    itemsBannerFilter,
                    this.listener
                )
                return
            }
            if (adsType == AdsType.NATIVE_AD.value) {
                val itemsNativeFilter: AdsDetail? = itemAd.adsDetails.find { it -> it.adsType == AdsType.NATIVE_AD.value && it.enableAds }
                if (itemsNativeFilter == null) {
                    AppLogger.logError("IkmWidgetAdView NATIVE_AD screen disable")
                    this.listener.onAdsLoadFail()
                    return
                }
                val rootView: View = LayoutInflater.from(this.context).inflate(this.adView.layoutId, null as ViewGroup?, false)
                val viewGroup: ViewGroup? = (rootView as? ViewGroup)
                if (viewGroup == null) {
                    AppLogger.logError("IkmWidgetAdView NATIVE_AD viewGroup null")
                    this.listener.onAdsLoadFail()
                    return
                }
                this.adView.addView((viewGroup as View))
                this.adView.adContainer = viewGroup
                // A custom IkmWidgetAdLayout on the view takes precedence and goes to
                // loadNativeAdsCustom, which gets no layoutType; without one, loadNativeAds
                // receives layoutType.
                val adLayout: IkmWidgetAdLayout? = this.adView.adLayout
                if (adLayout != null) {
                    IkmWidgetAdView.loadNativeAdsCustom(
                        this.adView,
                        this.context,
                        viewGroup,
                        this.screen,
                        this.trackingScreen,
                        itemsNativeFilter,
                        adLayout,
                        this.listener
                    )
                } else {
                    IkmWidgetAdView.loadNativeAds(
                        this.adView,
                        this.context,
                        viewGroup,
                        this.screen,
                        this.trackingScreen,
                        this.layoutType,
                        itemsNativeFilter,
                        this.listener
                    )
                }
                return
            } else {    // BANNER_AD
                val itemsBannerFilter: AdsDetail? = itemAd.adsDetails.find { it -> it.adsType == AdsType.BANNER_AD.value && it.enableAds }
                if (itemsBannerFilter == null) {
                    AppLogger.logError("IkmWidgetAdView BANNER_AD screen disable")
                    this.listener.onAdsLoadFail()
                    return
                }
                // isCollapseBanner is read from the configuration, not from the chosen AdsDetail,
                // and is forwarded to loadBannerAds.
                val collapseBan = itemAd.isCollapseBanner
                // Plain banners inflate a fixed layout rather than one configured on the view.
                val rootView: View = LayoutInflater.from(this.context).inflate(2131558547, null as ViewGroup?, false
                )
                val viewGroup: ViewGroup? = (rootView as? ViewGroup)
                if (viewGroup == null) {
                    AppLogger.logError("IkmWidgetAdView BANNER viewGroup null")
                    this.listener.onAdsLoadFail()
                    return
                }
                this.adView.addView((viewGroup as View))
                this.adView.adContainer = viewGroup
                IkmWidgetAdView.loadBannerAds(
                    this.adView,
                    this.context,
                    viewGroup,
                    this.screen,
                    this.trackingScreen,
                    itemsBannerFilter,
                    collapseBan,
                    this.listener
                )
            }
        } catch (e: Exception) {
            // Exceptions from inflating or from the loaders end up here. The message is logged as
            // text, so a null message logs as the string null.
            AppLogger.logError(e.message.toString())
            this.listener.onAdsLoadFail()
        }
    }
}

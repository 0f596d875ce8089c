/*
 * Loads and shows one banner ad as a suspend function that a coroutine scope can invoke. It looks
 * up the ad config for adsKey through the owner's repository and takes the first enabled banner
 * entry. Without such an entry, or when IkmSdkUtils.a() is false, the container is hidden and
 * onComplete runs. Otherwise it logs a pre-show event, shows the shimmer, empties the banner
 * holder and records the current banner key and network on the owner. It then hands off to the
 * owner's banner controller with a BannerSlotLoadListener carrying the shimmer, container,
 * onComplete and fail callback.
 */
package ads2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import app.ads.events.AbstractEventEncoder
import com.google.sdk_bmik.AppLogger
import kotlinx.coroutines.CoroutineScope
import com.google.sdk_bmik.BannerSlotLoadListener
import listener.AdsLoadFailListener
import translate.all.language.translator.cameratranslator.R

internal class BannerAdsLoader(
    private val owner: CoreController,
    private val adsKey: String,
    private val screenName: String,
    private val container: ViewGroup?,
    private val onComplete: () -> Unit?,
    private val activity: Activity,
    private val isReload: Boolean,
    private val callback: AdsLoadFailListener?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val repository = owner.getRepository()
            val fullAdsDetails = repository?.getFullAdsDetails(adsKey)
            // Only the first entry that is both a banner type and enabled is used; later matching
            // entries are ignored.
            val adsDetail = fullAdsDetails
                ?.adsDetails
                ?.firstOrNull { it.adsType == AdsType.BANNER_AD.value && it.enableAds }
            if (adsDetail == null || !IkmSdkUtils.a()) {
                AppLogger.log("CoreController_ loadBannerAds isPurchase or not connect")
                container?.visibility = View.GONE
                onComplete()
                return
            }

            AbstractEventEncoder.logAdsAction(
                ActionAdsName.BANNER,
                StatusAdsResult.PRE_SHOW,
                screenName,
                ActionWithAds.SHOW_ADS,
                null,
            )

            // With a null container the pre-show event is still logged, but no banner is requested
            // and onComplete is not called here.
            if (container != null) {
                try {
                    val shimmerContainer = container.findViewById<View?>(R.id.shimmer_layout)
                    shimmerContainer?.visibility = View.VISIBLE
                    container.findViewById<FrameLayout?>(R.id.bannerContainer)?.removeAllViews()
                    owner.mCurrentBannerScreen = adsKey
                    // An adsNetwork value that matches no AdsName entry falls back to AD_MOB.
                    owner.mCurrentBannerAdsName = AdsName.entries.firstOrNull {
                        it.value == adsDetail.adsNetwork
                    } ?: AdsName.AD_MOB

                    val bannerAdsController = owner.bannerAdsController
                    // The !! on fullAdsDetails cannot throw, since a non-null adsDetail came from
                    // it; a null bannerAdsController skips the show without calling onComplete.
                    bannerAdsController?.showBanner(
                        activity,
                        container,
                        adsKey,
                        adsDetail,
                        fullAdsDetails!!.isCollapseBanner,
                        screenName,
                        isReload,
                        BannerSlotLoadListener(shimmerContainer, container, onComplete, callback),
                    )
                } catch (e: Exception) {
                    // A failure inside this block is logged, the shimmer is hidden, onComplete
                    // runs and the fail callback is told.
                    AppLogger.logError("CoreController_ loadBannerAds,reinflate shimmer: ${e.stackTraceToString()}")
                    // The shimmer is looked up again because the earlier local is not in scope in
                    // this catch.
                    container.findViewById<View?>(R.id.shimmer_layout)?.visibility = View.GONE
                    onComplete()
                    callback?.onAdsLoadFail()
                }
            }
        } catch (e: Exception) {
            onComplete()
            AppLogger.logError("CoreController_ loadBannerAds ,${e.stackTraceToString()}")
        }
    }
}

/*
 * Picks one of three shimmer placeholders inside the container and the matching loader on the
 * owner, based on bannerAdsType in the ad config looked up by word. The native-banner type uses
 * loadNativeBannerAds and the native type uses loadNativeAds, both with layoutType; any other
 * value goes to loadBannerAds with the medium shimmer. A missing config, a false IkmSdkUtils.a()
 * or any exception hides the whole container and reports onAdsLoadFail.
 */
package ads2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.sdk_bmik.AppLogger
import kotlinx.coroutines.CoroutineScope
import listener.AdsLoadFailListener
import translate.all.language.translator.cameratranslator.R

internal class BannerLayoutLoader(
    private val owner: CoreController,
    private val word: String,
    private val container: ViewGroup,
    private val activity: Activity,
    private val adsId: String,
    private val layoutType: AdsLayoutType,
    private val callback: AdsLoadFailListener?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val repository = owner.getRepository()
            val fullAdsDetails = repository?.getFullAdsDetails(word)
            if (!IkmSdkUtils.a() || fullAdsDetails == null) {
                container.visibility = View.GONE
                callback?.onAdsLoadFail()
                return
            }

            // Each lookup may return null when the layout lacks that shimmer; the calls below then
            // skip the visibility change and pass null on to the loader.
            val shimmerBannerAd = container.findViewById<ViewGroup?>(R.id.shimmer_container_banner)
            val shimmerNormalAd = container.findViewById<ViewGroup?>(R.id.shimmer_container_medium)
            val shimmerNativeAd = container.findViewById<ViewGroup?>(R.id.shimmer_container_native)

            // Each branch makes its own shimmer visible and hides the other two, so only one
            // placeholder shows at a time.
            if (fullAdsDetails.bannerAdsType == AdsType.NATIVE_BANNER_AD.value) {
                shimmerBannerAd?.visibility = View.VISIBLE
                shimmerNormalAd?.visibility = View.GONE
                shimmerNativeAd?.visibility = View.GONE
                owner.loadNativeBannerAds(activity, shimmerBannerAd, word, adsId, layoutType, callback)
            } else if (fullAdsDetails.bannerAdsType == AdsType.NATIVE_AD.value) {
                shimmerNativeAd?.visibility = View.VISIBLE
                shimmerBannerAd?.visibility = View.GONE
                shimmerNormalAd?.visibility = View.GONE
                owner.loadNativeAds(activity, shimmerNativeAd, word, adsId, layoutType, callback)
            } else {
                shimmerNormalAd?.visibility = View.VISIBLE
                shimmerBannerAd?.visibility = View.GONE
                shimmerNativeAd?.visibility = View.GONE
                owner.loadBannerAds(activity, shimmerNormalAd, word, adsId, callback)
            }
        } catch (e: Exception) {
            AppLogger.log(e.message.toString())
            container.visibility = View.GONE
            callback?.onAdsLoadFail()
        }
    }
}

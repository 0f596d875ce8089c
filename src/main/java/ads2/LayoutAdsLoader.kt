/*
 * Runs as a suspend block inside a coroutine scope that the owning controller supplies. It reads
 * the screen's ad details from the owner's repository and checks the global show-ads switch. It
 * then logs a pre-show event and hands the container to the native ads controller. Every early
 * exit and every caught exception ends in the same onFail call. Success and later load results go
 * only through the VisibilityAdsLoadCallback built around the container and callback.
 */
package ads2

import android.app.Activity
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import app.ads.events.AbstractEventEncoder
import com.google.sdk_bmik.VisibilityAdsLoadCallback
import com.google.sdk_bmik.AppLogger
import kotlinx.coroutines.CoroutineScope
import listener.AdsLoadFailListener

/**
 * Coroutine body of [CoreController.loadNativeBannerAds]: shows the first enabled native-banner
 * unit configured for the screen in the container, or runs onFail (hide the container, tell the
 * caller) when ads can't show, none is configured or there is no container.
 */
internal class LayoutAdsLoader(
    private val layoutType: AdsLayoutType,
    private val activity: Activity,
    private val container: ViewGroup?,
    private val owner: CoreController,
    private val screen: String,
    private val trackingScreen: String,
    private val onFail: () -> Unit?,
    private val isReload: Boolean,
    private val callback: AdsLoadFailListener?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null repository or null details list gives a null detail here. With a disabled
            // native-banner entry followed by an enabled one, the enabled one is picked.
            val detail = owner.getRepository()?.getFullAdsDetails(screen)?.adsDetails
                ?.firstOrNull { it.adsType == AdsType.NATIVE_BANNER_AD.value && it.enableAds }
            val controller = owner.nativeAdsController
            // Any one of these four conditions is enough to skip the show.
            if (!IkmSdkUtils.canShowAds() || detail == null || container == null || controller == null) {
                AppLogger.log("CoreController_ loadNativeBannerAds, no ad to show")
                onFail()
                return
            }
            // The pre-show event is logged before the show call, so it is recorded even if that
            // call later throws.
            AbstractEventEncoder.logAdsAction(
                ActionAdsName.NATIVE_BANNER, StatusAdsResult.PRE_SHOW, trackingScreen, ActionWithAds.SHOW_ADS, null
            )
            // The trailing lambda is empty, so nothing runs on completion here; results reach the
            // caller only via the visibility callback.
            controller.showNativeCustomBanner(
                activity, container, screen, detail, trackingScreen,
                VisibilityAdsLoadCallback(container, callback), layoutType, isReload
            ) { }
        } catch (e: Exception) {
            // A null message is logged as the text "null".
            AppLogger.log(e.message.toString())
            // A thrown exception takes the same onFail path as the missing-ad case.
            onFail()
        }
    }
}

/*
 * Shows a native ad with a custom layout inside an IkmWidgetAdView, using an AdsDetail kept in a
 * shared Ref. A supplied detail replaces the shared one only when it carries a non-blank ad unit
 * id, so the earlier value serves as a fallback. After inflating and attaching a container, the
 * code sets up an optional shimmer placeholder, logs a pre-show event and hands the container,
 * shimmer and detail to the repository's NativeAdsController. Blank ids, a missing container, a
 * null context and exceptions report onAdsLoadFail to the listener.
 */
package ads.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.widgets.IkmWALF
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.NativeAdsController
import ads2.CoreController
import app.ads.events.AbstractEventEncoder
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * adFs is shared with whoever created this loader, so the assignment in invoke is seen by them and
 * by later calls.
 */
class NativeAdsLoader(
    private val adView: IkmWidgetAdView,
    private val adFs: Ref.ObjectRef<AdsDetail>,
    private val listener: AdsLoadListener,
    private val context: Context,
    private val screen: String,
    private val trackingScreen: String,
    private val ikmListener: IkmWALF
) : Function1<AdsDetail?, Unit> {
    override fun invoke(itemAds: AdsDetail?) {
        this.adView.removeAllViews()
        // For example, a detail whose id for its own adsNetwork is blank leaves adFs unchanged, so
        // the fallback detail set earlier is loaded instead.
        if (itemAds != null && !itemAds.adUnitId(itemAds.adsNetwork).isBlank()) {
            this.adFs.element = itemAds
        }

        val adFsDetail: AdsDetail = this.adFs.element
        // This fails only when neither the supplied detail nor the fallback holds an ad unit id.
        if (adFsDetail.adUnitId(adFsDetail.adsNetwork).isBlank()) {
            AppLogger.logError("IkmWidgetAdView loadAdFS default id null")
            this.listener.onAdsLoadFail()
            return
        }

        try {
            val layoutRes: Int = 2131558556
            val inflater: LayoutInflater = LayoutInflater.from(this.adView.context)
            val rootView: View = inflater.inflate(layoutRes, (null as ViewGroup?), false)
            val viewGroup: ViewGroup? = (rootView as? ViewGroup)
            if (viewGroup == null) {
                AppLogger.logError("IkmWidgetAdView loadAdFS viewGroup null")
                this.listener.onAdsLoadFail()
                return
            }

            this.adView.addView((viewGroup as View))
            this.adView.adContainer = viewGroup
            val context = WeakReference(this.context).get()
            if (context == null) {
                AppLogger.logDebug("IkmWidgetAdView loadNativeAdsCustom , context null")
                this.listener.onAdsLoadFail()
            }

            // When shimmer is enabled and shimmerLayoutId is set, the placeholder is shown and
            // refilled with that layout. When the id is 0 or shimmer is disabled, the placeholder
            // is hidden. A missing placeholder view is skipped in every case.
            val resShimmer: ViewGroup? = viewGroup.findViewById(2131362813)
            if (this.adView.enableShimmer) {
                if (resShimmer != null) {
                    resShimmer.setVisibility(View.VISIBLE)
                }

                if (this.adView.shimmerLayoutId == 0) {
                    if (resShimmer != null) {
                        resShimmer.setVisibility(View.GONE)
                    }
                } else {
                    if (resShimmer != null) {
                        resShimmer.removeAllViews()
                    }

                    if (resShimmer != null) {
                        resShimmer.addView(LayoutInflater.from(context).inflate(this.adView.shimmerLayoutId, (null as ViewGroup?), false))
                    }
                }
            } else {
                if (resShimmer != null) {
                    resShimmer.setVisibility(View.GONE)
                }
            }

            // This is built ahead of the inner try, so an exception during show reports failure
            // through the same listener.
            val failCallback = AdsFailCallback(this.listener, 0)

            try {
                AbstractEventEncoder.logAdsAction(
                    ActionAdsName.NATIVE,
                    StatusAdsResult.PRE_SHOW,
                    this.screen,
                    ActionWithAds.SHOW_ADS,
                    null
                )
                val adsListener = AdIdInitializer(this.listener)
                AppLogger.logDebug("IkmWidgetAdView loadNativeAdsCustom ,start show")
                // With no NativeAdsController in the repository, nothing is shown and no failure
                // is reported.
                val nativeAdsController: NativeAdsController? = CoreController.Companion.getRepository().nativeAdsController
                if (nativeAdsController != null) {
                    nativeAdsController.showNativeAdsCustomLayoutView(
                        context!!, viewGroup,
                        resShimmer,
                        this.trackingScreen,
                        this.adFs.element,
                        this.screen,
                        adsListener,
                        AdsLayoutType.NORMAL_LAYOUT,
                        this.ikmListener,
                        this.adView)
                }
            } catch (e: Exception) {
                failCallback.invoke()
                AppLogger.logDebug("IkmWidgetAdView loadNativeAdsCustom ," + e.stackTraceToString())
            }
        } catch (e: Exception) {
            AppLogger.logError(e.message.toString())
            this.listener.onAdsLoadFail()
        }
    }
}

/*
 * Runs one of nineteen ad-SDK steps on a target object, chosen by the action code fixed at
 * construction. run casts target to the type its branch expects and makes one call on it, or for
 * actions 5 and 8 a short sequence of calls. Target and action must agree: a target of another
 * type fails with ClassCastException when run executes, not when the object is built.
 */
package app.runnables

import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView
import com.smaato.sdk.richmedia.widget.RichMediaWebView
import com.smaato.sdk.video.vast.model.VastBeaconEvent
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl
import com.smaato.sdk.video.vast.widget.element.VastElementView
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.c0_2
import com.vungle.ads.internal.util.h_2
import com.vungle.ads.k_2
import app.runnables.d_2
import l7.g_2
import appstate.AppState

/**
 * The actions of the merged SearchRunnable that only library code constructs: Smaato's rich-media
 * and VAST player steps, Unity Ads' token, bidding, show and banner steps, Vungle's and another ad
 * SDK's obfuscated calls. Those SDKs are not served, so this file is left out of the build (see
 * README); the branches stand here as they stood in SearchRunnable.run.
 */
internal class SearchRunnableLibraryKinds(val target: Any, val action: Int) : Runnable {
    override fun run() {
        // With no else branch, an action code outside 0 to 18 matches nothing, and run returns
        // without touching target.
        when (action) {
            0 -> (target as d_2).a.rewardedAdDelegate.showAd()
            1 -> (target as MraidInteractor).handleVisibilityParamsCheck()
            2 -> (target as RichMediaWebView).destroy()
            3 -> RichMediaAdContentView.f(target as RichMediaAdContentView)
            4 -> (target as VastVideoPlayer).onCloseClicked()
            5 -> {
                val player = target as com.smaato.sdk.video.vast.vastplayer.a_2
                // The viewable-impression beacon is sent before the listener is read. The nullable
                // cast on the next line accepts null without throwing, so an absent listener does
                // not stop the beacon.
                player.c(VastBeaconEvent.SMAATO_VIEWABLE_IMPRESSION)
                Objects.onNotNull(player.c.get() as VastVideoPlayer.EventListener?, t6.j_2(1))
            }
            6 -> VastElementPresenterImpl.b(target as VastElementPresenterImpl)
            7 -> VastElementView.b(target as VastElementView)
            8 -> {
                val presenter = target as x6.b_2
                presenter.h = false
                val view = presenter.getView()
                val animationHelper = presenter.b
                Objects.onNotNull(view, t6.w_2(animationHelper, 4))
            }
            9 -> UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            10 -> BiddingBaseManager.a(target as BiddingBaseManager)
            11 -> ShowOperationState.c(target as ShowOperationState)
            12 -> BannerView.a(target as BannerView)
            13 -> ScarBannerContainer.a(target as ScarBannerContainer)
            // This branch reports completion straight through the listener interface rather than
            // through a static helper on the SDK class, as most of the other branches do.
            14 -> (target as IUnityAdsInitializationListener).onInitializationComplete()
            15 -> k_2.c(target as g_2)
            16 -> c0_2.b(target as c0_2)
            17 -> p7.d_2.a(target as p7.d_2)
            18 -> h_2.a(target as h_2)
        }
    }
}

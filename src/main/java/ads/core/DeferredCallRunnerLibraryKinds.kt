/*
 * Runs one deferred call chosen by kind: each branch casts target to the type that kind expects
 * and calls a single member on it, or a static member that takes it. If target is not of that
 * type, the cast throws ClassCastException before any call is made. Kinds 4, 6 and 8 have no
 * branch of their own, so like any kind above 28 or below 0 they fall into the else branch and are
 * treated as a RewardedCsmAdLoader. Nothing is returned; every effect happens in the called
 * library code.
 */
package ads.core

import android.webkit.WebView
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.installations.FirebaseInstallations
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.testSuite.e.`b_2$b`
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl
import com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.core.util.appbackground.AppBackgroundAwareScheduler
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader
import com.smaato.sdk.interstitial.view.InterstitialAdActivity
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader
import java.util.concurrent.CountDownLatch

/**
 * The kinds of the merged DeferredCallRunner that only library code constructs (Smaato,
 * ironSource, ExoPlayer, Firebase Installations, datatransport, the in-house SDK's w6_2). They
 * call those libraries' obfuscated internals or SDKs that are not served, so this file is left
 * out of the build (see README); the branches stand here as they stood in DeferredCallRunner.run.
 */
internal object DeferredCallRunnerLibraryKinds {
    /**
     * The caller pairs kind with target, and the two must agree. This method does no checks of its
     * own beyond the casts.
     */
    fun run(target: Any?, kind: Int) {
        when (kind) {
            // requestLayout only marks the view for a new measure and layout pass. The work
            // happens later on the UI thread, not inside this call.
            0 -> {
                (target as AdContainerView).requestLayout()
            }
            1 -> {
                val updater = target as SecurityProviderUpdater
                try {
                    // updater is passed both as the Context holder and as the listener, so an
                    // asynchronous install result reaches the updater's callbacks, not this catch.
                    // Only exceptions thrown synchronously by the call itself land in the catch
                    // block.
                    ProviderInstaller.installIfNeededAsync(updater.context, updater)
                } catch (e: Exception) {
                    // installation failures are ignored
                }
            }
            2 -> {
                val owner = target as s2.h_2
                // Kind 2 is the only branch that builds a new object before its call. The task is
                // made from owner and the literal 23, then handed to k on owner's d field.
                val task = androidx.camera.camera2.internal.compat.workaround.a_2(owner, 23)
                (owner.d as t2.j_2).k(task)
            }
            3 -> {
                DefaultAnalyticsCollector.f(target as DefaultAnalyticsCollector)
            }
            5 -> {
                FirebaseInstallations.b(target as FirebaseInstallations)
            }
            7 -> {
                com.google.sdk_bmik.w6_2.a(target as com.google.sdk_bmik.w6_2)
            }
            9 -> {
                val latch = target as CountDownLatch
                // countDown lowers the latch's count by one. Threads blocked in await on the same
                // latch are released once the count reaches zero.
                IronSourceThreadManager.INSTANCE.run { latch.countDown() }
            }
            10 -> {
                LevelPlayNativeAd.d(target as LevelPlayNativeAd)
            }
            11 -> {
                com.ironsource.mediationsdk.testSuite.a_2.b(target as com.ironsource.mediationsdk.testSuite.a_2)
            }
            12 -> {
                com.ironsource.mediationsdk.testSuite.e.b_2.b(target as com.ironsource.mediationsdk.testSuite.e.b_2)
            }
            13 -> {
                com.ironsource.mediationsdk.testSuite.e.b_2.c(target as com.ironsource.mediationsdk.testSuite.c.a_2)
            }
            14 -> {
                `b_2$b`.b(target as `b_2$b`)
            }
            15 -> {
                AppBackgroundAwareHandler.b(target as AppBackgroundAwareHandler)
            }
            16 -> {
                (target as GoogleAdvertisingClientInfo).fetchGAIDandTrackingEnabled()
            }
            17 -> {
                ProcessLifecycleOwner.a(target as ProcessLifecycleOwner)
            }
            // Kinds 18 and 19 make the same call on two different consent classes. They are split
            // only because the cast target differs.
            18 -> {
                (target as LocationAwareGdprImpl).checkConsentCountry()
            }
            19 -> {
                (target as LocationAwareLgpdImpl).checkConsentCountry()
            }
            20 -> {
                ViewVisibilityObserver.c(target as ViewVisibilityObserver)
            }
            21 -> {
                // Kind 21 passes a bare WebView to a static tracker member, while kind 22 passes
                // the tracker itself to another static member.
                OMWebViewViewabilityTracker.b(target as WebView)
            }
            22 -> {
                OMWebViewViewabilityTracker.a(target as OMWebViewViewabilityTracker)
            }
            23 -> {
                AppBackgroundAwareScheduler.a(target as AppBackgroundAwareScheduler)
            }
            24 -> {
                (target as InterstitialCsmAdLoader).loadAd()
            }
            // finish asks Android to close the target activity.
            25 -> {
                (target as InterstitialAdActivity).finish()
            }
            26 -> {
                // Kinds 26 and 27 cast to the same class and both reach its b field. 26 passes b's
                // closeButton together with an object built from 17, and 27 calls onCloseClicked
                // on b directly.
                Objects.onNotNull(
                    (target as com.smaato.sdk.interstitial.view.b_2).b.closeButton,
                    p5.a_2(17)
                )
            }
            27 -> {
                (target as com.smaato.sdk.interstitial.view.b_2).b.onCloseClicked()
            }
            28 -> {
                (target as NativeAdViewModel).launchPrivacyUrl()
            }
            else -> {
                (target as RewardedCsmAdLoader).loadAd()
            }
        }
    }
}

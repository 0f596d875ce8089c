/*
 * Starts a banner ad load on the splash screen when its animation begins; the other three animator
 * events only check their argument. The ad view is given one placement name for both screen and
 * tracking. The load is abandoned through AdsLoadListener.onAdsLoadFail in two cases: when
 * IkmSdkUtils.a() is false and ads are disabled, or when SDKDataHolder.FFun.a.b accepts the
 * lower-cased string from IkmSdkUtils.d. Otherwise, the ads manager fetches banner settings for
 * the placement and hands them to a BannerAdsDtoCallback holding the view, the listener and the
 * activity.
 */
package app.callbacks3;

import android.animation.Animator;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.sdk_bmik.AppLogger;

import java.util.Locale;

import translate.all.language.translator.cameratranslator.ui.activities.SplashActivity;

import app.binding.ItemBinding;
import ads.widget.AdsLoadListener;
import ads.widget.BannerAdsDtoCallback;
import ads2.CoreController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final SplashActivity activity;

    public SplashAnimatorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        SplashActivity splashActivity = activity;
        ItemBinding itemBinding = splashActivity.mBinding;
        Object missing = null;
        // The binding must be set before the animation starts, or an uninitialized-property
        // exception is thrown.
        if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        IkmWidgetAdView adView = (IkmWidgetAdView) itemBinding.iconView;
        // A null ad view skips the whole load, so no listener callback fires at all.
        if (adView != null) {
            AdLoadCallback adLoadCallback = new AdLoadCallback(splashActivity, 3);
            // Both ids get the same placement name, and the screen is the one used for the fetch
            // below.
            adView.screen = "bn_s_adw";
            adView.trackingScreen = "bn_s_adw";
            adView.displayType = 1;
            adView.adLoading = false;
            AdsLoadListener adsLoadListener = new AdsLoadListener(adLoadCallback, adView, 2);
            // When IkmSdkUtils.a() returns false, the message is logged, but loading still
            // continues if the ads manager reports ads as enabled.
            if (!IkmSdkUtils.a()) {
                AppLogger.log("IkmWidgetAdView loadBannerStartApp can not show");
                if (!CoreController.repository.getAdsManager().isAdsEnabled()) {
                    adsLoadListener.onAdsLoadFail();
                    return;
                }
            }
            // The call is wrapped Result-style: any Throwable becomes a Result.Failure instead of
            // escaping the animator callback.
            Object localeResult;
            try {
                localeResult = IkmSdkUtils.d(splashActivity).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(localeResult, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            } catch (Throwable e) {
                localeResult = ResultKt.createFailure(e);
            }
            // A failed lookup counts as no value
            String str = (String) (!(localeResult instanceof kotlin.Result.Failure) ? localeResult : missing);
            // A null or failed result becomes an empty string before it is checked.
            if (str == null) {
                str = "";
            }
            // When b returns true, the load stops and the listener is told it failed; otherwise
            // banner settings are requested for adView.screen.
            if (SDKDataHolder.FFun.a.b(str)) {
                AppLogger.log("IkmWidgetAdView can not loadData,l:".concat(str));
                adsLoadListener.onAdsLoadFail();
            } else {
                CoreController.repository.getAdsManager().getBannerAdsDto(adView.screen, new BannerAdsDtoCallback(adView, 0, adsLoadListener, splashActivity));
            }
        }
    }
}

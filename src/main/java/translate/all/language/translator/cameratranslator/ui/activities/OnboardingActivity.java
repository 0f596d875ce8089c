/*
 * Runs the onboarding flow: a three-page ViewPager2 with a dots indicator, skip and next buttons,
 * a back-press handler and a native ad slot below the pages. The view binding is built lazily and
 * first touched in onCreate, which also registers a billing callback and sends a screen event.
 * onResume replaces the shared ad-dismiss listener, and focus changes reapply immersive mode. The
 * flow ends through openMainActivity or openPremiumActivity; each clears the task and finishes
 * this activity.
 */
package translate.all.language.translator.cameratranslator.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import ads2.CoreController;

import app.callbacks3.BaseLocaleActivity;
import app.callbacks3.OnboardingPageListener;

import billing.AdDismissCallback;

import app.binding.OnboardingBinding;

import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.meltato.android.sdk.widgets.IkmWidgetMediaView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui2.LoggingAdListener;
import components.OnboardingPagerAdapter;

import app.dictionary.ui.ActivityViewModelSupplier;
import app.dictionary.ui.BackPressCallback;

import app.ads.events.AbstractEventEncoder;

import helpers.AdCallbackHelper;

import java.util.ArrayList;
import java.util.Arrays;

import app.billing.PurchaseStateWriter;

import app.billing.BillingManager;

import app.view.DeferredTask;

import translate.all.language.translator.cameratranslator.ui.fragments.onboarding.TranslateCameraFragment;
import translate.all.language.translator.cameratranslator.ui.fragments.onboarding.TranslateConversationFragment;
import translate.all.language.translator.cameratranslator.ui.fragments.onboarding.TranslateTextFragment;

import app.language.utils.AppExtensionsKt;

public final class OnboardingActivity extends BaseLocaleActivity {

    public static final int defaultIndex = 0;

    /**
     * Uses Kotlin's default synchronized lazy mode; each getBinding call reads this, and the first
     * read, in onCreate, builds the binding.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new DeferredTask(this, 15));
    /**
     * NONE mode skips locking, so the first read must come from the main thread.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelSupplier(this, 8));
    /**
     * Replaced with a new helper on every onResume, so it always refers to the latest resume.
     */
    public AdCallbackHelper resumeHelper;

    /** Shows the native ad, or hides its slot when the check fails or the app is purchased. */
    public static final void loadNativeAd(OnboardingActivity activity, String screen, String trackingScreen) {
        // The connectivity check runs before the purchase flag is read; if either check fails, the
        // ad view is set to GONE so it takes no layout space.
        if (AppExtensionsKt.isInternetConnected(activity)) {
            if (!AppExtensionsKt.createRecentStore(activity).prefs.getBoolean("IS_PURCHASED", false)) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                IkmWidgetAdLayout layout = null;
                // Inflated with no parent and attachToRoot false, so the root is returned
                // unattached and can be handed to the ad view as its native layout.
                View view = inflater.inflate(2131558563, null, false);
                if (view instanceof IkmWidgetAdLayout) {
                    layout = (IkmWidgetAdLayout) view;
                }
                if (layout != null) {
                    layout.setTitleView((TextView) layout.findViewById(2131362141));
                }
                if (layout != null) {
                    layout.setBodyView((TextView) layout.findViewById(2131362138));
                }
                if (layout != null) {
                    layout.setCallToActionView((TextView) layout.findViewById(2131362140));
                }
                if (layout != null) {
                    layout.setIconView((ImageView) layout.findViewById(2131362137));
                }
                if (layout != null) {
                    layout.setMediaView((IkmWidgetMediaView) layout.findViewById(2131361898));
                }
                // When the ad view is not loading, the first request is made with both screen
                // names; when it is loading, reloadBannerAd is called instead, without screen
                // names.
                if (!activity.getBinding().mainAdsNative.adLoading) {
                    IkmWidgetAdView adView = activity.getBinding().mainAdsNative;
                    // Throws NullPointerException if the inflated root is not an
                    // IkmWidgetAdLayout, so setNativeLayout never receives null.
                    Intrinsics.checkNotNull(layout);
                    adView.setNativeLayout(2131558710, layout);
                    activity.getBinding().mainAdsNative.showBannerAds(screen, trackingScreen, AdsLayoutType.CUSTOM_MINI_LAYOUT, new LoggingAdListener(6));
                } else {
                    IkmWidgetAdView adView = activity.getBinding().mainAdsNative;
                    Intrinsics.checkNotNull(layout);
                    adView.setNativeLayout(2131558710, layout);
                    activity.getBinding().mainAdsNative.reloadBannerAd(new LoggingAdListener(7));
                }
            } else {
                View adSlot = activity.getBinding().mainAdsNative;
                adSlot.setVisibility(View.GONE);
            }
        } else {
            View adSlot = activity.getBinding().mainAdsNative;
            adSlot.setVisibility(View.GONE);
        }
    }

    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK needs FLAG_ACTIVITY_NEW_TASK. Together with finish(), Back does not return to
        // onboarding.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isFromOnboarding", true);
        startActivity(intent);
        finish();
    }

    /**
     * Uses the same flags and extra as openMainActivity, so the premium screen becomes the task
     * root and Back cannot reach onboarding.
     */
    public final void openPremiumActivity() {
        Intent intent = new Intent(this, PremiumActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isFromOnboarding", true);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before setContentView, or Android throws; feature 1 is Window.FEATURE_NO_TITLE.
        requestWindowFeature(1);
        int fullscreenFlag = 1024;
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, passed as both flags and mask, which
        // hides the status bar.
        getWindow().setFlags(fullscreenFlag, fullscreenFlag);
        // This first getBinding call runs the lazy initializer, so later getBinding calls return
        // the same binding.
        setContentView(getBinding().root);
        BillingManager.Companion.getInstance().registerCallback(new PurchaseStateWriter(this, 1), false);
        // Page order is fixed here: index 0 is the text page, 1 the camera page, 2 the
        // conversation page.
        ArrayList fragments = CollectionsKt.arrayListOf(new Fragment[]{new TranslateTextFragment(), new TranslateCameraFragment(), new TranslateConversationFragment()});
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(fragments, supportFragmentManager, lifecycle);
        OnboardingBinding binding = getBinding();
        // The adapter is set before the dots indicator is attached, because the indicator reads
        // the page count from the pager's adapter.
        binding.viewPager.setAdapter(adapter);
        ViewPager2 viewPager2 = getBinding().viewPager;
        DotsIndicator dotsIndicator = binding.dotsIndicator;
        dotsIndicator.setViewPager2(viewPager2);
        com.google.android.material.snackbar.a_2 skipClickListener = new com.google.android.material.snackbar.a_2(9, this, binding);
        binding.skipView.setOnClickListener(skipClickListener);
        OnboardingPageListener onboardingPageListener = new OnboardingPageListener(this);
        binding.viewPager.registerOnPageChangeCallback(onboardingPageListener);
        androidx.navigation.b_2 nextClickListener = new androidx.navigation.b_2(this, 17);
        binding.nextButton.setOnClickListener(nextClickListener);
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started and is removed on destroy.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 10));
        // Sends two key-value pairs as the event parameters; the action name string is sent
        // exactly as written.
        AbstractEventEncoder.trackCustomEvent("screen_active", Arrays.copyOf(new Pair[]{new Pair("action_type", "screen"), new Pair("action_name", "onboading")}, 2));
        Log.d("sendTrackingApps", "OnboardingActivity");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdDismissCallback.release(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumeHelper = new AdCallbackHelper(this);
        // The repository keeps a single listener field, so whichever activity resumed last
        // receives the callbacks; resetting it here makes onboarding current again after returning
        // from another screen.
        CoreController.repository.getInstance().listener = new AdDismissCallback(this, 9);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Runs only when focus is gained, because the system bars can reappear while focus is
        // elsewhere.
        if (z) {
            try {
                // 4098 combines SYSTEM_UI_FLAG_HIDE_NAVIGATION (2) and
                // SYSTEM_UI_FLAG_IMMERSIVE_STICKY (4096); any exception is swallowed, and the bars
                // stay as they were.
                getWindow().getDecorView().setSystemUiVisibility(4098);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Casts the lazy value; the binding is built once and shared by onCreate and loadNativeAd.
     */
    public final OnboardingBinding getBinding() {
        return (OnboardingBinding) this.bindingLazy.getValue();
    }
}

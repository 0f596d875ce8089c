/*
 * Holds the onboarding screen's views, passed in whole through the public constructor and stored
 * unchanged. getRoot returns the root the screen is shown from.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * The onboarding screen (activity_onboarding): the pages, their dots, Skip, Next and the native
 * ad below.
 */
public final class OnboardingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;
    public final DotsIndicator dotsIndicator;
    public final TextView skipView;
    public final TextView nextButton;
    public final IkmWidgetAdView mainAdsNative;

    /**
     * Makes no lookups or checks: a null argument stays null, and each parameter's position alone
     * decides which field it fills.
     */
    public OnboardingBinding(ConstraintLayout root, ViewPager2 viewPager, DotsIndicator dotsIndicator, TextView skipView, TextView nextButton, IkmWidgetAdView mainAdsNative) {
        this.root = root;
        this.viewPager = viewPager;
        this.dotsIndicator = dotsIndicator;
        this.skipView = skipView;
        this.nextButton = nextButton;
        this.mainAdsNative = mainAdsNative;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Updates OnboardingActivity whenever ViewPager2 selects a page, setting the skip view, the label
 * of the next button and a native ad named for the page.
 */
package app.callbacks3;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import translate.all.language.translator.cameratranslator.ui.activities.OnboardingActivity;

public final class OnboardingPageListener extends ViewPager2.OnPageChangeCallback {
    public final OnboardingActivity activity;

    public OnboardingPageListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        OnboardingActivity onboardingActivity = this.activity;
        // Pages 0 and 1 keep skip visible, share one button label and load the text and camera
        // ads. Every later page, such as 2, hides skip with INVISIBLE, which keeps its layout
        // space, switches the label and loads the conversion ad.
        switch (position) {
            case 0:
                int defaultIndex = OnboardingActivity.defaultIndex;
                onboardingActivity.getBinding().skipView.setVisibility(View.VISIBLE);
                onboardingActivity.getBinding().nextButton.setText(onboardingActivity.getString(2131952069));
                // Each selection loads an ad again, so swiping back to a page repeats the request
                // for that page.
                OnboardingActivity.loadNativeAd(onboardingActivity, "onboard_translate_text", "onboard_translate_text");
                break;
            case 1:
                defaultIndex = OnboardingActivity.defaultIndex;
                onboardingActivity.getBinding().skipView.setVisibility(View.VISIBLE);
                onboardingActivity.getBinding().nextButton.setText(onboardingActivity.getString(2131952069));
                OnboardingActivity.loadNativeAd(onboardingActivity, "onboard_translate_camera", "onboard_translate_camera");
                break;
            default:
                defaultIndex = OnboardingActivity.defaultIndex;
                onboardingActivity.getBinding().skipView.setVisibility(View.INVISIBLE);
                onboardingActivity.getBinding().nextButton.setText(onboardingActivity.getString(2131951917));
                OnboardingActivity.loadNativeAd(onboardingActivity, "onboard_translate_conversion", "onboard_translate_conversion");
        }
    }
}

/*
 * Billing result listener for MainActivity with two behaviors chosen by index. Index 0 stores
 * IS_PURCHASED in the recent store, refreshes the premium header, then shows imgPremium on failure
 * or makes it invisible on success. Any other index logs and sets the state view model's uiState
 * to the result.
 */
package app.callbacks3;

import android.util.Log;
import android.view.View;

import databinding.ContentMainBinding;
import listener.BillingCallback;

import kotlin.jvm.internal.Intrinsics;

import app.language.utils.AppExtensionsKt;

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;

public final class MainBillingListener implements BillingCallback {
    public final int index;
    public final MainActivity activity;

    public MainBillingListener(MainActivity mainActivity, int i3) {
        this.index = i3;
        this.activity = mainActivity;
    }

    @Override
    public final void onBillingFail() {
        int i3 = this.index;
        MainActivity mainActivity = this.activity;
        switch (i3) {
            case 0:
                // The flag is written before mMainContent is checked, so if the binding is unset
                // the exception is thrown after IS_PURCHASED has already been stored as false.
                AppExtensionsKt.createRecentStore(mainActivity).putBoolean2("IS_PURCHASED", false);
                mainActivity.refreshPremiumHeader();
                ContentMainBinding mainContentBinding = mainActivity.mainContent;
                if (mainContentBinding != null) {
                    View view = mainContentBinding.imgPremium;
                    Intrinsics.checkNotNullExpressionValue(view, "mMainContent.imgPremium");
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mMainContent");
                throw null;
            default:
                // Default branch touches neither the stored flag nor imgPremium.
                Log.d(mainActivity.tag, "onBillingFail: main");
                mainActivity.stateViewModel().uiState.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final void onBillingSuccess() {
        int i3 = this.index;
        MainActivity mainActivity = this.activity;
        switch (i3) {
            case 0:
                AppExtensionsKt.createRecentStore(mainActivity).putBoolean2("IS_PURCHASED", true);
                mainActivity.refreshPremiumHeader();
                ContentMainBinding mainContentBinding = mainActivity.mainContent;
                if (mainContentBinding != null) {
                    View view = mainContentBinding.imgPremium;
                    Intrinsics.checkNotNullExpressionValue(view, "mMainContent.imgPremium");
                    // INVISIBLE keeps the icon's layout space, unlike GONE.
                    view.setVisibility(View.INVISIBLE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mMainContent");
                throw null;
            default:
                Log.d(mainActivity.tag, "onBillingSuccess: main");
                // Same as onBillingFail's default branch, with true in place of false.
                mainActivity.stateViewModel().uiState.setValue(Boolean.TRUE);
                return;
        }
    }
}

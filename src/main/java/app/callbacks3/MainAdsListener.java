/*
 * Ad-load listener for MainActivity's bottom native ad; index 0 is the first load and any other
 * index a reload. On success, both set the state view model's visibleState to true. A failed first
 * load hides mainAdsNative and sets visibleState to false, while a failed reload only logs.
 */
package app.callbacks3;

import android.util.Log;
import android.view.View;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import databinding.RootBinding;
import listener.AdsLoadFailListener;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;

public final class MainAdsListener extends AdsLoadFailListener {
    public final int index;
    public final MainActivity activity;

    public MainAdsListener(MainActivity mainActivity, int i3) {
        this.index = i3;
        this.activity = mainActivity;
    }

    @Override
    public final void onAdsLoadFail() {
        int i3 = this.index;
        MainActivity mainActivity = this.activity;
        switch (i3) {
            case 0:
                mainActivity.getClass();
                // binding must be set; otherwise an uninitialized-property exception is thrown and
                // visibleState is not changed.
                RootBinding cardBinding = mainActivity.binding;
                if (cardBinding != null) {
                    View view = (IkmWidgetAdView) cardBinding.mainAdsNative;
                    Intrinsics.checkNotNullExpressionValue(view, "bBinding.mainAdsNative");
                    // GONE rather than INVISIBLE, so the ad view gives up its layout space.
                    view.setVisibility(View.GONE);
                    mainActivity.stateViewModel().visibleState.setValue(Boolean.FALSE);
                    Log.d("home_bottom_banner", "onAdsLoadFail()");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bBinding");
                throw null;
            default:
                // A failed reload leaves the view and visibleState as they were.
                Log.d("home_bottom_banner", "reCallLoadAd().onAdsLoadFail()");
                return;
        }
    }

    @Override
    public final void onAdsLoaded() {
        int i3 = this.index;
        MainActivity mainActivity = this.activity;
        switch (i3) {
            case 0:
                mainActivity.getClass();
                mainActivity.stateViewModel().visibleState.setValue(Boolean.TRUE);
                Log.d("home_bottom_banner", "onAdsLoaded()");
                return;
            default:
                mainActivity.getClass();
                mainActivity.stateViewModel().visibleState.setValue(Boolean.TRUE);
                Log.d("home_bottom_banner", "reCallLoadAd().onAdsLoaded()");
                return;
        }
    }
}

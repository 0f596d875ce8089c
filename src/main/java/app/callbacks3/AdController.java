package app.callbacks3;

import android.view.View;

import app.language.utils.AppExtensionsKt;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;

/**
 * Applies the connection state to the text translation screen on the main thread: its ad space
 * shows only online and without a purchase, and offline a network error is remembered.
 */
public final class AdController implements Runnable {
    public final TranslationDetailActivity activity;
    public final boolean isOnline;

    public AdController(TranslationDetailActivity activity, boolean isOnline) {
        this.activity = activity;
        this.isOnline = isOnline;
    }

    @Override
    public void run() {
        boolean showAd = this.isOnline && !AppExtensionsKt.createRecentStore(this.activity).prefs.getBoolean("IS_PURCHASED", false);
        this.activity.mBinding.mainAdsNative.setVisibility(showAd ? View.VISIBLE : View.GONE);
        this.activity.hasNetworkError = !this.isOnline;
    }
}

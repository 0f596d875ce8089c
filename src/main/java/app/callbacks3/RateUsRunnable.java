package app.callbacks3;

import ads.core.LazyProvider;
import app.language.utils.AppExtensionsKt;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;

/**
 * Offers the rate dialog a moment after a translation appears (place 7 is the text translation
 * screen): nothing happens once the screen is finishing or the app has been rated.
 */
public final class RateUsRunnable implements Runnable {
    public final TranslationDetailActivity activity;
    public final int place;

    public RateUsRunnable(TranslationDetailActivity activity, int place) {
        this.activity = activity;
        this.place = place;
    }

    @Override
    public void run() {
        if (this.activity.isFinishing() || AppExtensionsKt.createRecentStore(this.activity).prefs.getBoolean("rate", false)) {
            return;
        }
        this.activity.rateUsHandler.showRateDialogOnDismiss(this.activity, LazyProvider.Companion.getProvider16());
    }
}

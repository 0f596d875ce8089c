package app.callbacks3;

import android.view.ViewTreeObserver;

import androidx.lifecycle.LifecycleOwnerKt;

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;

/**
 * Shared focus listener. Mode 0 expects a MainActivity and any other mode a
 * TranslationDetailActivity; a wrong pairing fails at the cast.
 */
public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final int mode;
    public final BaseLocaleActivity target;

    public WindowFocusListener(BaseLocaleActivity baseLocaleActivity, int mode) {
        this.mode = mode;
        this.target = baseLocaleActivity;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        int mode = this.mode;
        BaseLocaleActivity baseLocaleActivity = this.target;
        switch (mode) {
            case 0:
                MainActivity this$0 = (MainActivity) baseLocaleActivity;
                int mainMode = MainActivity.DEFAULT_MODE;
                r5.a_2.j(this$0, "this$0");
                if (hasFocus) {
                    // Runs only when focus is gained. The lifecycle scope cancels the work when
                    // the activity is destroyed.
                    y5.e_2.t0(LifecycleOwnerKt.getLifecycleScope(this$0), u8.j0_2.b, 0, new MainActivityLoadCoroutine(this$0, null), 2);
                    return;
                }
                return;
            default:
                TranslationDetailActivity translationDetailActivity = (TranslationDetailActivity) baseLocaleActivity;
                int detailMode = TranslationDetailActivity.DEFAULT_MODE;
                r5.a_2.j(translationDetailActivity, "this$0");
                if (hasFocus) {
                    // Losing focus does nothing in either mode.
                    translationDetailActivity.onWindowFocused();
                    return;
                }
                return;
        }
    }
}

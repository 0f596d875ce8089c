/*
 * Reacts to window focus changes for one of two activities chosen by mode, and does nothing when
 * focus is lost. Mode 0 casts the target to MainActivity and, on focus, launches
 * mainActivityLoadCoroutine on the IO dispatcher in the activity's lifecycle scope, so the work is
 * cancelled when the activity is destroyed. Any other mode casts the target to
 * TranslationDetailActivity and calls onWindowFocused directly. The target's class must match the
 * mode, or the cast throws.
 */
package app.callbacks3;

import kotlinx.coroutines.CoroutineStart;
import android.view.ViewTreeObserver;

import androidx.lifecycle.LifecycleOwnerKt;

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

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
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (hasFocus) {
                    // A new coroutine is launched on every gain of focus, so repeated focus
                    // changes start repeated loads.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> MainActivityLoadCoroutineKt.mainActivityLoadCoroutine(this$0, continuation));
                    return;
                }
                return;
            default:
                TranslationDetailActivity translationDetailActivity = (TranslationDetailActivity) baseLocaleActivity;
                int detailMode = TranslationDetailActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(translationDetailActivity, "this$0");
                if (hasFocus) {
                    translationDetailActivity.onWindowFocused();
                    return;
                }
                return;
        }
    }
}

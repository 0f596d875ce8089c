/*
 * Raises or flattens a screen's toolbar as its scrolling view moves. One listener class serves two
 * activities and one fragment, and kind picks which target type the stored object is cast to and
 * whose toolbar changes. The toolbar gets an elevation of 8 while scrolled away from the top and 0
 * at the top. The target must match kind, or the cast fails on the first scroll event.
 */
package app.dictionary.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.binding.DicsInputBinding;
import app.binding.WelnoVelBinding;
import app.binding.LoadingBinding;
import kotlin.jvm.internal.Intrinsics;
import translate.all.language.translator.cameratranslator.dic.dicdetial.DictionaryBrieflyDetailsActivity;
import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity;
import translate.all.language.translator.cameratranslator.dic.fav.WelnoVelActivity;
import translate.all.language.translator.cameratranslator.dic.fav.fragmnts.HistoryFragment;

public final class ScrollElevationListener implements View.OnScrollChangeListener {
    // 0: dictionary details screen, 1: dictionary input screen, otherwise: history fragment
    public final int kind;

    /**
     * Activity or fragment that owns the toolbar. It is typed as Object so one field serves every
     * kind, and it is cast in onScrollChange.
     */
    public final Object target;

    public ScrollElevationListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Starts null so the fragment case skips the elevation change when its host's binding is
        // null.
        View toolbar = null;
        switch (this.kind) {
            case 0:
                DictionaryBrieflyDetailsActivity dictionaryBrieflyDetailsActivity = (DictionaryBrieflyDetailsActivity) this.target;
                int defaultValue = DictionaryBrieflyDetailsActivity.defaultValue;
                // Kotlin parameter null check: a null target throws here before any binding is
                // read.
                Intrinsics.checkNotNullParameter(dictionaryBrieflyDetailsActivity, "this$0");
                // Only a positive scrollY counts as scrolled here, so a negative value leaves the
                // toolbar flat. The input screen below treats any non-zero value as scrolled.
                if (scrollY > 0) {
                    LoadingBinding loadingBinding = dictionaryBrieflyDetailsActivity.binding;
                    // An unset binding throws the Kotlin uninitialized-property error rather than
                    // a NullPointerException.
                    if (loadingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Toolbar) loadingBinding.indicator).setElevation(8.0f);
                    return;
                }
                LoadingBinding loadingBinding2 = dictionaryBrieflyDetailsActivity.binding;
                if (loadingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Toolbar) loadingBinding2.indicator).setElevation(0.0f);
                return;
            case 1:
                DicsInputDataActivity dicsInputDataActivity = (DicsInputDataActivity) this.target;
                int noFlag = DicsInputDataActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(dicsInputDataActivity, "this$0");
                // Any scrollY other than 0, for example -5 or 120, gives elevation 8.
                if (scrollY == 0) {
                    DicsInputBinding dicsInputBinding = dicsInputDataActivity.binding;
                    if (dicsInputBinding != null) {
                        dicsInputBinding.toolbar.setElevation(0.0f);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    DicsInputBinding dicsInputBinding2 = dicsInputDataActivity.binding;
                    if (dicsInputBinding2 != null) {
                        dicsInputBinding2.toolbar.setElevation(8.0f);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            default:
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                int initialState = HistoryFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                Context context = historyFragment.context;
                // A fragment without a context does nothing. Its context is cast to
                // WelnoVelActivity, so the fragment must be hosted there. Unlike the activity
                // cases, a missing binding is skipped silently.
                if (context != null) {
                    if (scrollY == 0) {
                        // Only the host activity's toolbar is changed; the fragment's own views
                        // are left as they are.
                        WelnoVelBinding welnoVelBinding = ((WelnoVelActivity) context).binding;
                        if (welnoVelBinding != null) {
                            toolbar = (Toolbar) welnoVelBinding.toolbar;
                        }
                        if (toolbar != null) {
                            toolbar.setElevation(0.0f);
                        }
                    } else {
                        WelnoVelBinding welnoVelBinding2 = ((WelnoVelActivity) context).binding;
                        if (welnoVelBinding2 != null) {
                            toolbar = (Toolbar) welnoVelBinding2.toolbar;
                        }
                        if (toolbar != null) {
                            toolbar.setElevation(8.0f);
                        }
                    }
                }
                return;
        }
    }
}

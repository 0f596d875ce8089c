/*
 * Serves two callbacks for the phrase-sentences screen: a focus listener for the search field and
 * the tab strategy used by TabLayoutMediator. onResult acts only when focus is lost, and clears
 * focus when the trimmed search text is empty. onConfigureTab labels each tab from the pager
 * adapter's titles and uses reflection to set the tab view's defaultMaxLines to 1. Any failure
 * there is rethrown unchecked through sneakyThrow.
 */
package app.callbacks3;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.lang.reflect.Field;

import app.ui2.PhraseAdapter;
import app.binding.PhraseSentencesBinding;
import ads.core.BooleanCallback;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PhraseTabConfigurator implements BooleanCallback, TabLayoutMediator.TabConfigurationStrategy {
    public final PhraseSentencesActivity activity;

    public PhraseTabConfigurator(PhraseSentencesActivity phraseSentencesActivity) {
        this.activity = phraseSentencesActivity;
    }

    @Override
    public final void onResult(boolean hasFocus) {
        int marker = PhraseSentencesActivity.initMarker;
        PhraseSentencesActivity phraseSentencesActivity = this.activity;
        Intrinsics.checkNotNullParameter(phraseSentencesActivity, "this$0");
        // Gaining focus is ignored; only losing it can lead to clearFocus.
        if (hasFocus) {
            return;
        }
        PhraseSentencesBinding phraseSentencesBinding = phraseSentencesActivity.binding;
        if (phraseSentencesBinding != null) {
            // trim makes whitespace-only text such as "   " count as empty; any other text leaves
            // focus untouched.
            if (StringsKt.trim(phraseSentencesBinding.searchEditText.getText().toString()).length() == 0) {
                PhraseSentencesBinding phraseSentencesBinding2 = phraseSentencesActivity.binding;
                if (phraseSentencesBinding2 != null) {
                    phraseSentencesBinding2.searchEditText.clearFocus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        try {
            int marker = PhraseSentencesActivity.initMarker;
            PhraseSentencesActivity phraseSentencesActivity = this.activity;
            Intrinsics.checkNotNullParameter(phraseSentencesActivity, "this$0");
            Intrinsics.checkNotNullParameter(tab, "tab");
            PhraseAdapter phraseAdapter = phraseSentencesActivity.pagerAdapter;
            Intrinsics.checkNotNull(phraseAdapter);
            // titles is indexed by the tab position, so it needs one entry for each tab.
            CharSequence tabName = (CharSequence) phraseAdapter.titles.get(position);
            tab.setText(tabName);
            TabLayout.TabView tabView = tab.view;
            Intrinsics.checkNotNullExpressionValue(tabView, "tab.view");
            // Limits the tab label to a single line
            Field field = TabLayout.TabView.class.getDeclaredField("defaultMaxLines");
            // setAccessible is needed to write a field that is not public; a missing field throws
            // NoSuchFieldException, which is caught below.
            field.setAccessible(true);
            // The value is autoboxed to Integer and written only to this tab's view.
            field.set(tabView, 1);
        } catch (Throwable thrown) {
            // Any Throwable, checked or unchecked, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}

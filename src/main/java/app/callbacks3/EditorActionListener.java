/*
 * Editor-action listener in which action only chooses which of five classes has a static field
 * read. It ignores the view, the action id and the key event.
 */
package app.callbacks3;

import android.view.KeyEvent;
import android.widget.TextView;

import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity;
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetDialogue;
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR;
import translate.all.language.translator.cameratranslator.ui.fragments.PhraseTranslationLanguageFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int action;

    public EditorActionListener(int action) {
        this.action = action;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event1) {
        // Every branch returns true, so each IME action is reported as handled and TextView skips
        // its own default handling, such as moving focus or closing the keyboard. Action 4 and any
        // value outside 0 to 3 take the default branch.
        switch (action) {
            case 0:
                int defaultState = PhraseActivity.DEFAULT_STATE;
                return true;
            case 1:
                int defaultIndex = PhraseSentencesActivity.DEFAULT_INDEX;
                return true;
            case 2:
                int sheetDefaultIndex = LanguageSelectionSheetDialogue.DEFAULT_INDEX;
                return true;
            case 3:
                int zeroValue = LanguageSelectionSheetForOCR.DEFAULT_STATE;
                return true;
            default:
                int visible = PhraseTranslationLanguageFragment.VISIBLE;
                return true;
        }
    }
}

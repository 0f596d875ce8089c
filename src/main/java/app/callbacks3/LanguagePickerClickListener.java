/*
 * Click listener for PhraseActivity that opens PhraseTranslationLanguageFragment as a dialog,
 * titled by mode: 0 gives "Translate to" and any other value gives "Translate from". A new
 * fragment is built on every click, receives its title through its arguments, and is shown in the
 * activity's support fragment manager.
 */
package app.callbacks3;

import android.os.Bundle;
import android.view.View;

import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity;
import translate.all.language.translator.cameratranslator.ui.fragments.PhraseTranslationLanguageFragment;

public final class LanguagePickerClickListener implements View.OnClickListener {
    public final PhraseActivity activity;
    public final int mode;

    public LanguagePickerClickListener(PhraseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (this.mode) {
            case 0:
                int defaultState = PhraseActivity.DEFAULT_STATE;
                PhraseActivity act = this.activity;
                bundle = new Bundle();
                bundle.putString("title", "Translate to");
                PhraseTranslationLanguageFragment langDialog = new PhraseTranslationLanguageFragment();
                langDialog.setArguments(bundle);
                // Both modes use the tag add_photo_dialog_fragment, so the fragment manager cannot
                // tell the two dialogs apart by tag.
                langDialog.show(act.getSupportFragmentManager(), "add_photo_dialog_fragment");
                break;
            default:
                defaultState = PhraseActivity.DEFAULT_STATE;
                act = this.activity;
                bundle = new Bundle();
                bundle.putString("title", "Translate from");
                langDialog = new PhraseTranslationLanguageFragment();
                langDialog.setArguments(bundle);
                langDialog.show(act.getSupportFragmentManager(), "add_photo_dialog_fragment");
                break;
        }
    }
}

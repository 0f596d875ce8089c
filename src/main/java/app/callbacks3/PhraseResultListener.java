/*
 * Serves PhraseActivity as two callbacks: a boolean one that drops focus from an empty editor, and
 * an activity-result one that shows a banner ad after a successful return.
 */
package app.callbacks3;

import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.binding.EditorBinding;
import ads.core.BooleanCallback;
import kotlin.text.StringsKt;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity;

public final class PhraseResultListener implements ActivityResultCallback, BooleanCallback {
    public final PhraseActivity activity;

    public PhraseResultListener(PhraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean focus) {
        int defaultState = PhraseActivity.DEFAULT_STATE;
        PhraseActivity bitmapInfoActivity = this.activity;
        // Only focus loss matters here: text "  " trims to empty and focus is cleared, while " hi
        // " keeps focus.
        if (!focus) {
            EditorBinding binding = bitmapInfoActivity.binding;
            boolean noText = StringsKt.trim(((EditText) binding.editText).getText().toString()).length() == 0;
            if (noText) {
                EditorBinding binding1 = bitmapInfoActivity.binding;
                EditText editText = (EditText) binding1.editText;
                editText.clearFocus();
            }
        }
    }

    @Override
    public void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        int defaultState = PhraseActivity.DEFAULT_STATE;
        PhraseActivity act = this.activity;
        int resultCode = result.getResultCode();
        // -1 is Activity.RESULT_OK; a cancelled or any other result code shows nothing.
        if (resultCode == -1) {
            act.showBannerAd();
        }
    }
}

/*
 * Serves TranslationDetailActivity as two callbacks. As a BooleanCallback, it stores the received
 * flag in the BooleanFlagViewModel and stops an ongoing recording when the flag is false. As an
 * activity-result callback, it writes the first recognised speech result into the input field and
 * places the cursor at its end. It then hides the keyboard, stops recording and clicks the
 * translate button, so the spoken text is translated without a tap.
 */
package app.callbacks3;

import android.content.Intent;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;
import translate.viewmodel.BooleanFlagViewModel;

import app.binding.TranslationDetailBinding;
import keyboard.KeyboardUtilsKt;
import ads.core.BooleanCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SpeechResultCallback implements ActivityResultCallback, BooleanCallback {
    public final TranslationDetailActivity activity;

    public SpeechResultCallback(TranslationDetailActivity translationDetailActivity) {
        this.activity = translationDetailActivity;
    }

    @Override
    public final void onResult(boolean granted) {
        int detailMode = TranslationDetailActivity.DEFAULT_MODE;
        TranslationDetailActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((BooleanFlagViewModel) this$0.flagViewModel.getValue()).flag.setValue(granted);
        // Recording is stopped only when the flag is false while isRecording is set; a true flag
        // never starts anything here.
        if (!granted && this$0.isRecording) {
            this$0.stopRecording();
        }
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        ActivityResult it = (ActivityResult) activityResult;
        int detailMode = TranslationDetailActivity.DEFAULT_MODE;
        TranslationDetailActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // -1 is RESULT_OK; a cancelled recognition, or a result without data, leaves the screen
        // unchanged.
        if (it.getResultCode() == -1) {
            Intent data = it.getData();
            if (data != null) {
                // Only the first candidate in EXTRA_RESULTS is used, so the list must not be
                // empty, since get(0) throws on an empty list.
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                this$0.isVoiceInput = true;
                TranslationDetailBinding textBinding = this$0.mBinding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                textBinding.edtInput.setText(stringArrayListExtra != null ? stringArrayListExtra.get(0) : null);
                TranslationDetailBinding selectionBinding = this$0.mBinding;
                if (selectionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                String str = stringArrayListExtra != null ? stringArrayListExtra.get(0) : null;
                // If the results list is absent, setText(null) has already cleared the field, and
                // checkNotNull then throws, so the remaining steps do not run.
                Intrinsics.checkNotNull(str);
                // Setting the selection to the text length puts the cursor after the last
                // character; for "hello" that is position 5.
                selectionBinding.edtInput.setSelection(str.length());
                TranslationDetailBinding recordBinding = this$0.mBinding;
                if (recordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ImageView imageView = recordBinding.ivRecordAudio;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.ivRecordAudio");
                // hideKeyboard is given the record button, a view in the same window as the input
                // field.
                KeyboardUtilsKt.hideKeyboard(imageView);
                this$0.stopRecording();
                TranslationDetailBinding clickBinding = this$0.mBinding;
                if (clickBinding != null) {
                    // performClick runs the translate button's own click handler, so translation
                    // goes through the same path as a manual tap.
                    clickBinding.btnTranslate.performClick();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
        }
    }
}

/*
 * Runs one of nine UI updates for TranslationDetailActivity, chosen by the action code fixed at
 * construction, so each can be posted as a Runnable. Codes 0 and 1 clear and set the
 * keep-screen-on window flag. Code 2 refreshes the native ad slot and the floating button from the
 * input text. Codes 3 to 7 and the default update the speaking state of the source or target text.
 * Code 3 and the default first show the playing-error toast, and 3, 4, 6 and the default call the
 * matching prepare method before setting the state.
 */
package app.callbacks3;

import android.view.View;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;

import app.binding.TranslationDetailBinding;
import app.language.utils.AppExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TranslationDetailTask implements Runnable {
    public final int action;
    public final TranslationDetailActivity activity;

    public TranslationDetailTask(TranslationDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        // hasInput starts at 1 and is read and cleared only in case 2.
        int hasInput = 1;
        TranslationDetailActivity translationDetailActivity = this.activity;
        switch (action) {
            case 0:
                int clearFlagMode = TranslationDetailActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(translationDetailActivity, "this$0");
                // 128 keeps the screen on
                translationDetailActivity.getWindow().clearFlags(128);
                return;
            case 1:
                int addFlagMode = TranslationDetailActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(translationDetailActivity, "this$0");
                // Case 1 sets the same flag that case 0 clears; each is posted separately, and
                // whichever runs last decides whether the screen stays on.
                translationDetailActivity.getWindow().addFlags(128);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(translationDetailActivity, "this$0");
                // The native ad slot is made visible only with a network connection and
                // IS_PURCHASED false (its default). Otherwise its visibility is left as it was,
                // not hidden.
                if (AppExtensionsKt.isInternetConnected(translationDetailActivity) && !AppExtensionsKt.createRecentStore(translationDetailActivity).preferences.getBoolean("IS_PURCHASED", false)) {
                    TranslationDetailBinding adsBinding = translationDetailActivity.mBinding;
                    if (adsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    View adsView = adsBinding.mainAdsNative;
                    Intrinsics.checkNotNullExpressionValue(adsView, "mBinding.mainAdsNative");
                    adsView.setVisibility(View.VISIBLE);
                }
                TranslationDetailBinding inputBinding = translationDetailActivity.mBinding;
                if (inputBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Whitespace is trimmed first, so input of only spaces or newlines counts as empty
                // and hides the button; "  hi " trims to "hi", length 2, and shows it.
                if (StringsKt.trim(inputBinding.edtInput.getText().toString()).toString().length() <= 0) {
                    hasInput = 0;
                }
                if (hasInput != 0) {
                    TranslationDetailBinding showBinding = translationDetailActivity.mBinding;
                    if (showBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    View shownFab = showBinding.extendedFab;
                    Intrinsics.checkNotNullExpressionValue(shownFab, "mBinding.extendedFab");
                    shownFab.setVisibility(View.VISIBLE);
                    return;
                }
                TranslationDetailBinding hideBinding = translationDetailActivity.mBinding;
                if (hideBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                View hiddenFab = hideBinding.extendedFab;
                Intrinsics.checkNotNullExpressionValue(hiddenFab, "mBinding.extendedFab");
                // GONE also removes the button from layout, not just from view.
                hiddenFab.setVisibility(View.GONE);
                return;
            case 3:
                int sourceErrorMode = TtsProgressListener.MODE_DEFAULT;
                Intrinsics.checkNotNullParameter(translationDetailActivity, "this$0");
                String sourceError = translationDetailActivity.getString(R.string.encountering_a_playing_error);
                Intrinsics.checkNotNullExpressionValue(sourceError, "getString(R.string.encountering_a_playing_error)");
                AppExtensionsKt.showSingleToast(translationDetailActivity, sourceError);
                // After the toast, the source state is prepared again and then set with false and
                // true, the same arguments case 5 uses.
                TranslationDetailActivity.prepareSourceSpeaking(translationDetailActivity);
                translationDetailActivity.setSourceSpeaking(false, true);
                return;
            case 4:
                int sourceStartMode = TtsProgressListener.MODE_DEFAULT;
                Intrinsics.checkNotNullParameter(translationDetailActivity, "this$0");
                // Case 4 prepares the source before setSourceSpeaking(true, false), just as case 6
                // prepares the target before setting it on.
                TranslationDetailActivity.prepareSourceSpeaking(translationDetailActivity);
                translationDetailActivity.setSourceSpeaking(true, false);
                return;
            case 5:
                int sourceDoneMode = TtsProgressListener.MODE_DEFAULT;
                Intrinsics.checkNotNullParameter(translationDetailActivity, "this$0");
                int detailSourceDoneMode = TranslationDetailActivity.DEFAULT_MODE;
                // Unlike case 3, case 5 does not call prepareSourceSpeaking before updating the
                // state.
                translationDetailActivity.setSourceSpeaking(false, true);
                return;
            case 6:
                int targetStartMode = TtsProgressListener.MODE_DEFAULT;
                Intrinsics.checkNotNullParameter(translationDetailActivity, "this$0");
                int detailTargetStartMode = TranslationDetailActivity.DEFAULT_MODE;
                translationDetailActivity.prepareTargetSpeaking();
                translationDetailActivity.setTargetSpeaking(true);
                return;
            case 7:
                int targetDoneMode = TtsProgressListener.MODE_DEFAULT;
                Intrinsics.checkNotNullParameter(translationDetailActivity, "this$0");
                int detailTargetDoneMode = TranslationDetailActivity.DEFAULT_MODE;
                // Case 7 only clears target speaking; the default case does the same after a toast
                // and prepareTargetSpeaking.
                translationDetailActivity.setTargetSpeaking(false);
                return;
            // Every code above 7 lands here, making this the target counterpart of case 3.
            default:
                int targetErrorMode = TtsProgressListener.MODE_DEFAULT;
                Intrinsics.checkNotNullParameter(translationDetailActivity, "this$0");
                String targetError = translationDetailActivity.getString(R.string.encountering_a_playing_error);
                Intrinsics.checkNotNullExpressionValue(targetError, "getString(R.string.encountering_a_playing_error)");
                AppExtensionsKt.showSingleToast(translationDetailActivity, targetError);
                translationDetailActivity.prepareTargetSpeaking();
                translationDetailActivity.setTargetSpeaking(false);
                return;
        }
    }
}

/*
 * Runnable bound to a phrase-sentences activity and an item position. It either refreshes one row
 * of the phrase adapter or reports that speech output is unavailable. Variants 0 and 1 both call
 * notifyItemChanged on mAdapterPhraseSentence for the stored position. Any other variant shows a
 * single toast from a string resource and then clears the speaking state for that position. The
 * adapter paths throw UninitializedPropertyAccessException if the adapter field was never set.
 */
package app.callbacks3;

import androidx.recyclerview.widget.RecyclerView;

import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity;
import app.language.utils.AppExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PhraseNotifyTask implements Runnable {
    public final int variant;
    public final PhraseSentencesActivity activity;
    /**
     * Adapter position to refresh or clear; it is not range-checked here.
     */
    public final int position;

    public PhraseNotifyTask(PhraseSentencesActivity phraseSentencesActivity, int position, int variant) {
        this.variant = variant;
        this.activity = phraseSentencesActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        int currentVariant = this.variant;
        int itemPosition = this.position;
        PhraseSentencesActivity phraseSentencesActivity = this.activity;
        switch (currentVariant) {
            case 0:
                int firstMarker = PhraseSentencesActivity.initMarker;
                Intrinsics.checkNotNullParameter(phraseSentencesActivity, "this$0");
                RecyclerView.Adapter adapter = phraseSentencesActivity.mAdapterPhraseSentence;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapterPhraseSentence");
                    throw null;
                }
                // notifyItemChanged rebinds only this row, so other rows keep their current views.
                adapter.notifyItemChanged(itemPosition);
                return;
            case 1:
                int secondMarker = PhraseSentencesActivity.initMarker;
                Intrinsics.checkNotNullParameter(phraseSentencesActivity, "this$0");
                RecyclerView.Adapter adapter2 = phraseSentencesActivity.mAdapterPhraseSentence;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapterPhraseSentence");
                    throw null;
                }
                adapter2.notifyItemChanged(itemPosition);
                return;
            default:
                int speechMarker = PhraseSentencesActivity.initMarker;
                Intrinsics.checkNotNullParameter(phraseSentencesActivity, "this$0");
                String string = phraseSentencesActivity.getString(2131952194);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.speech_output_is_not_available)");
                AppExtensionsKt.showSingleToast(phraseSentencesActivity, string);
                // Clears the speaking state only for itemPosition, after the message has been
                // shown.
                phraseSentencesActivity.clearSpeakingState(itemPosition);
                return;
        }
    }
}

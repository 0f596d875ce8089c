/*
 * Runnable that updates one phrase row in PhraseFragment. Types 0 and 1 both refresh the row at
 * the given position. Any other type reports that speech output is unavailable and stops speaking
 * that row.
 */
package app.callbacks;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.ui.fragments.PhraseFragment;

import app.language.utils.AppExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PhraseRunnable implements Runnable {

    public final int type;
    public final PhraseFragment fragment;
    public final int position;

    /**
     * The arguments are ordered fragment, position, type. For example, (fragment, 3, 2) takes the
     * speech-failure branch for row 3.
     */
    public PhraseRunnable(PhraseFragment phrasefragment, int i, int i2) {
        this.type = i2;
        this.fragment = phrasefragment;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = this.type;
        if (i == 0) {
            // Throws UninitializedPropertyAccessException if the adapter was never assigned.
            // RecyclerView expects adapter notifications on the main thread, so this must run
            // there.
            RecyclerView.Adapter adapter = this.fragment.mAdapterPhraseSentence;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterPhraseSentence");
                throw null;
            }
            adapter.notifyItemChanged(this.position);
        } else if (i == 1) {
            RecyclerView.Adapter adapter2 = this.fragment.mAdapterPhraseSentence;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterPhraseSentence");
                throw null;
            }
            adapter2.notifyItemChanged(this.position);
        } else {
            // Speech output could not start: tell the user, then reset the item
            FragmentActivity activity = this.fragment.getActivity();
            // A detached fragment has no activity, so the toast is skipped but stopSpeaking still
            // runs.
            if (activity != null) {
                String string = this.fragment.getString(R.string.speech_output_is_not_available);
                AppExtensionsKt.showSingleToast(activity, string);
            }
            this.fragment.stopSpeaking(this.position);
        }
    }
}

/*
 * Holds a WelnoVelBinding row for PhraseListAdapter2, keeping a reference to that adapter and to a
 * two-argument speakPhrase callback. The binding's root is the item view, and the constructor
 * throws if speakPhrase is null.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.WelnoVelBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class PhraseSpeakViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final PhraseListAdapter2 adapter;
    public final WelnoVelBinding binding;
    public final Function2 speakPhrase;

    public PhraseSpeakViewHolder(PhraseListAdapter2 phraseListAdapter2, WelnoVelBinding welnoVelBinding, Function2 speakPhrase) {
        super(welnoVelBinding.root);
        Intrinsics.checkNotNullParameter(speakPhrase, "speakPhrase");
        this.adapter = phraseListAdapter2;
        this.binding = welnoVelBinding;
        this.speakPhrase = speakPhrase;
    }
}

/*
 * One click listener class serves three uses, chosen by kind. Kinds 0 and 1 pass the list element
 * at the bound position to a one-argument function. Any other kind reports a phrase and its
 * position to a PhraseListAdapter2's favourite callback. Because target and data are untyped, each
 * kind relies on its caller passing a matching pair, or a ClassCastException follows.
 */
package app.ui2;

import android.view.View;

import java.util.ArrayList;

import translate.all.language.translator.cameratranslator.model.PhrasesSentences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class DispatchClickListener implements View.OnClickListener {

    public final Object target;
    public final Object data;
    public final int position;
    /**
     * Chooses the branch taken in onClick; PhraseListAdapter2 passes 2 for its favourite icon.
     */
    public final int kind;

    public DispatchClickListener(Object target, Object data, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        int position = this.position;
        Object target = this.target;
        ArrayList list;
        switch (this.kind) {
            case 0:
                Function1 function = (Function1) target;
                list = (ArrayList) this.data;
                Intrinsics.checkNotNullParameter(function, "$function");
                Intrinsics.checkNotNullParameter(list, "$list");
                // The element is looked up at click time, not at bind time. If the list changed
                // after binding, this returns whatever now sits at that index, or throws
                // IndexOutOfBoundsException if the list has shrunk below it.
                Object item = list.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "list[position]");
                function.invoke(item);
                break;
            case 1:
                Function1 callback = (Function1) target;
                list = (ArrayList) this.data;
                Intrinsics.checkNotNullParameter(callback, "$function");
                Intrinsics.checkNotNullParameter(list, "$list");
                Object selected = list.get(position);
                Intrinsics.checkNotNullExpressionValue(selected, "list[position]");
                callback.invoke(selected);
                break;
            // Any kind other than 0 or 1 lands here, so target must be a PhraseListAdapter2 and
            // data must be a PhrasesSentences.
            default:
                PhraseListAdapter2 adapter = (PhraseListAdapter2) target;
                PhrasesSentences sentences = (PhrasesSentences) this.data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(sentences, "$phraseSentence");
                Integer boxedPosition = position;
                adapter.onFavouriteClick.invoke(sentences, boxedPosition);
        }

    }
}

package app.ui2;

import android.view.View;

import java.util.ArrayList;

import translate.all.language.translator.cameratranslator.model.PhrasesSentences;

/**
 * One click listener for several call sites, picked by kind. Kinds 0 and 1 pass list[position] to
 * a function. Any other kind passes the phrase and position to the adapter's onFavouriteClick.
 */
public final class DispatchClickListener implements View.OnClickListener {

    public final Object target;
    public final Object data;
    public final int position;
    public final int kind;

    /**
     * target and data must match the kind, or the casts in onClick throw ClassCastException.
     */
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
                j8.b_2 function = (j8.b_2) target;
                list = (ArrayList) this.data;
                r5.a_2.j(function, "$function");
                r5.a_2.j(list, "$list");
                // The list is read at click time, not at construction. If it has shrunk since, get
                // throws IndexOutOfBoundsException.
                Object item = list.get(position);
                r5.a_2.i(item, "list[position]");
                function.invoke(item);
                break;
            case 1:
                j8.b_2 callback = (j8.b_2) target;
                list = (ArrayList) this.data;
                r5.a_2.j(callback, "$function");
                r5.a_2.j(list, "$list");
                Object selected = list.get(position);
                r5.a_2.i(selected, "list[position]");
                callback.invoke(selected);
                break;
            default:
                PhraseListAdapter2 adapter = (PhraseListAdapter2) target;
                PhrasesSentences sentences = (PhrasesSentences) this.data;
                r5.a_2.j(adapter, "this$0");
                r5.a_2.j(sentences, "$phraseSentence");
                Integer boxedPosition = position;
                adapter.onFavouriteClick.invoke(sentences, boxedPosition);
        }

    }
}

package com.google.android.material.snackbar;

import android.view.View;

import app.ui2.SelectionViewHolder;
import app.ui2.TextHeaderViewHolder;
import kotlin.jvm.functions.Function2;
import translate.all.language.translator.cameratranslator.model.LanguageCode;

/**
 * Click on a row of the language sheet's lists: kind 6 is the selected row (SelectionViewHolder),
 * 7 a plain row (TextHeaderViewHolder). Either reports the row's language code, as a pick from
 * the list rather than from the favourites.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final LanguageCode code;

    public IndexedClickListener(int kind, Object holder, LanguageCode code) {
        this.kind = kind;
        this.holder = holder;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        Function2 callback = this.kind == 6 ? ((SelectionViewHolder) this.holder).update_selection : ((TextHeaderViewHolder) this.holder).onSelectionChanged;
        callback.invoke(this.code.getCode(), Boolean.FALSE);
    }
}

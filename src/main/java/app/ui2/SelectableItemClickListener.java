package app.ui2;

import android.view.View;

import translate.all.language.translator.cameratranslator.model.LanguageCode;

/**
 * Clicks on a plain row of the OCR language list: kind 0 is the name, which picks the language;
 * kind 1 is the download icon, which loads or removes the language's trained data.
 */
public final class SelectableItemClickListener implements View.OnClickListener {
    public final SelectableTextViewHolder holder;
    public final LanguageCode language;
    public final int kind;

    public SelectableItemClickListener(SelectableTextViewHolder holder, LanguageCode language, int kind) {
        this.holder = holder;
        this.language = language;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            this.holder.onDownload.invoke(this.language);
        } else {
            this.holder.onSelectionUpdate.invoke(this.language, this.language.getCode(), false);
        }
    }
}

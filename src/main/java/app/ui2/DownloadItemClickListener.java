package app.ui2;

import android.view.View;

import translate.all.language.translator.cameratranslator.model.LanguageCode;

/**
 * Clicks on a selected row of the OCR language list. Built as (holder, language) it picks the
 * language; built as (language, holder) it is the download icon, which loads or removes the
 * language's trained data.
 */
public final class DownloadItemClickListener implements View.OnClickListener {
    public final DownloadItemViewHolder holder;
    public final LanguageCode language;
    public final boolean download;

    public DownloadItemClickListener(DownloadItemViewHolder holder, LanguageCode language) {
        this.holder = holder;
        this.language = language;
        this.download = false;
    }

    public DownloadItemClickListener(LanguageCode language, DownloadItemViewHolder holder) {
        this.holder = holder;
        this.language = language;
        this.download = true;
    }

    @Override
    public final void onClick(View view) {
        if (this.download) {
            this.holder.download.invoke(this.language);
        } else {
            this.holder.updateSelection.invoke(this.language, this.language.getCode(), false);
        }
    }
}

/*
 * Handles clicks on a language row through a DownloadItemViewHolder, performing one of two actions
 * fixed at construction. Argument order picks the constructor and with it the action:
 * (LanguageCode, holder) sets mode 1, and (holder, LanguageCode) sets mode 0. Mode 0 passes the
 * LanguageCode, its code string and its selected flag to the holder's updateSelection callback.
 * Mode 1 may switch the row into a downloading look and then calls the holder's download callback.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.binding.ContentBinding;
import kotlin.jvm.internal.Intrinsics;
import translate.all.language.translator.cameratranslator.model.LanguageCode;

public final class LanguageClickListener implements View.OnClickListener {
    // 0 updates the selection, 1 starts the download
    public final int mode;
    public final LanguageCode languageCode;
    public final DownloadItemViewHolder listener;

    /**
     * This argument order selects mode 1; swapping the two arguments calls the other constructor
     * and changes the action.
     */
    public LanguageClickListener(LanguageCode languageCode2, DownloadItemViewHolder downloadItemViewHolder) {
        this.mode = 1;
        this.languageCode = languageCode2;
        this.listener = downloadItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        LanguageCode languageCode2 = this.languageCode;
        DownloadItemViewHolder downloadItemViewHolder = this.listener;
        // Any mode other than 0 falls through to default, and the constructors set only 0 or 1.
        switch (this.mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(downloadItemViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(languageCode2, "$languageCode");
                    String code = languageCode2.getCode();
                    Boolean selected = languageCode2.getSelected();
                    // The selected flag is passed on as the boxed Boolean returned by getSelected,
                    // without unwrapping.
                    downloadItemViewHolder.updateSelection.invoke(languageCode2, code, selected);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(languageCode2, "$languageCode");
                    Intrinsics.checkNotNullParameter(downloadItemViewHolder, "this$0");
                    // For every language whose OCR code is not "arm", the row shows its progress
                    // bar and hides its crown image before the download begins. For "arm", the
                    // views are left as they are and only the callback runs.
                    if (!Intrinsics.areEqual(languageCode2.getOcrCode(), "arm")) {
                        ContentBinding binding = downloadItemViewHolder.binding;
                        // The binding's divider field is read as a ProgressBar and its bodyText
                        // field as an ImageView, so the layout behind this holder must hold those
                        // view classes in those fields.
                        ProgressBar progressBar = (ProgressBar) binding.divider;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressDownloading");
                        progressBar.setVisibility(View.VISIBLE);
                        ImageView imageView = (ImageView) binding.bodyText;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.crown");
                        imageView.setVisibility(View.GONE);
                    }
                    // Runs in both cases and only after the view changes, so the row already shows
                    // progress when the callback starts.
                    downloadItemViewHolder.download.invoke(languageCode2);
                    return;
                }
        }
    }

    public LanguageClickListener(DownloadItemViewHolder downloadItemViewHolder, LanguageCode languageCode2) {
        this.mode = 0;
        this.listener = downloadItemViewHolder;
        this.languageCode = languageCode2;
    }
}

/*
 * Callback for the OCR language sheet that takes a boolean result and Tesseract progress updates.
 * A false result drops focus from an empty search field, so the keyboard-driven search state ends
 * only when nothing was typed. Progress values are not used.
 */
package app.callbacks;

import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR;

import app.binding.FragmentOcrBinding;
import com.googlecode.tesseract.android.TessBaseAPI;
import kotlin.jvm.internal.Intrinsics;
import ads.core.BooleanCallback;

public final class LanguageSearchWatcher implements BooleanCallback, TessBaseAPI.ProgressNotifier {

    public final LanguageSelectionSheetForOCR sheet;

    public LanguageSearchWatcher(LanguageSelectionSheetForOCR languageselectionsheetforocr) {
        this.sheet = languageselectionsheetforocr;
    }

    @Override
    public final void onProgressValues(TessBaseAPI.ProgressValues cropperprogress) {
        // Only fails if the sheet reference is null; the progress data itself is ignored.
        this.sheet.getClass();
    }

    @Override
    public final void onResult(boolean z) {
        // A true result leaves the search field untouched.
        if (z) {
            return;
        }
        LanguageSelectionSheetForOCR languageselectionsheetforocr = this.sheet;
        FragmentOcrBinding fragmentocrbinding = languageselectionsheetforocr.binding;
        FragmentOcrBinding fragmentocrbinding2 = null;
        if (fragmentocrbinding == null) {
            // Reading the binding before the sheet has set it throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Empty text clears focus. For example, false with "" clears focus, while false with "fr"
        // keeps it.
        if (fragmentocrbinding.etSearch.getText().length() == 0) {
            FragmentOcrBinding fragmentocrbinding3 = languageselectionsheetforocr.binding;
            if (fragmentocrbinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                fragmentocrbinding2 = fragmentocrbinding3;
            }
            fragmentocrbinding2.etSearch.clearFocus();
        }
    }

}

package com.applovin.impl.privacy.a

import android.content.DialogInterface
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR

/**
 * Show listeners that need the dialog's owner, by kind. Kind 2, OCR language sheet: it opens
 * expanded on the tab its arguments ask for ("title" "Translate from OCR" is the source tab).
 */
class l_2(private val kind: Int, private val owner: Any, private val arguments: Any?) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when (kind) {
            2 -> {
                val sheet = owner as LanguageSelectionSheetForOCR
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                val title = (arguments as Bundle?)?.getString("title")
                sheet.showLanguages(title.equals("Translate from OCR", ignoreCase = true))
            }
        }
    }
}

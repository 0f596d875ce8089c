package com.google.android.material.chip

import android.widget.CompoundButton
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity

/**
 * Checked-change listeners of the app's screens, by kind. Kind 2, image translation: checked shows
 * the original picture (and hides the translated text drawn over it), unchecked the translation.
 */
class a_2(private val owner: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            2 -> {
                val activity = owner as ImageTranslationActivity
                val viewModel = activity.translateViewModel()
                val zoomView = activity.binding.zoomView
                if (activity.isTextInput) {
                    zoomView.dimBackground = !isChecked
                    zoomView.setOverlayText(if (isChecked) null else activity.translatedText.toString())
                } else {
                    activity.showBitmap(if (isChecked) viewModel.sourceBitmap else viewModel.translatedBitmap)
                }
            }
        }
    }
}

package com.google.android.material.chip

import android.widget.CompoundButton
import app.language.utils.createRecentStore
import listeners.SelectionActionCallback
import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity

/**
 * Checked-change listeners of the app's screens, by kind. Kind 1, history's select-all box: a tap
 * by the user (not a change made by the code) selects or clears every row of the page shown.
 * Kind 2, image translation: checked shows the original picture (and hides the translated text
 * drawn over it), unchecked the translation. Kind 3, home's menu switch: whether conversations
 * are saved.
 */
class a_2(private val owner: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            1 -> if (button.isPressed) {
                val activity = owner as HistoryActivity
                val page = activity.supportFragmentManager.findFragmentByTag("f" + activity.currentTab)
                (page as? SelectionActionCallback)?.onSelectionAction(false, isChecked)
            }
            3 -> (owner as MainActivity).createRecentStore().putBoolean2("save_conversation", isChecked)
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

package com.google.android.material.snackbar

import android.view.View
import ads.core.RateUsDialog
import app.binding.ResultCardBinding
import app.language.utils.createRecentStore
import app.language.utils.rateApp
import app.language.utils.showSingleToast
import app.ui2.ItemViewHolder
import app.ui2.PhraseListAdapter2
import app.ui2.PhraseSpeakViewHolder
import com.helper.language.dicc.WordOfTheDayz
import java.util.Locale
import android.content.Context
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity
import translate.all.language.translator.cameratranslator.model.PhraseTypes
import translate.all.language.translator.cameratranslator.ui.activities.OnboardingActivity
import translate.all.language.translator.cameratranslator.views.ratingbar.BaseRatingBar

/**
 * Click listeners of the app's screens, by kind; [owner] is the screen or dialog and [data] the
 * value the listener needs. Kind 3, a phrase row's play button: speaks the row's sentence. Kind 5,
 * a phrasebook category row: hands the category's id and name to the list's listener, which opens
 * it. Kind 8, the speaker of the dictionary's word-of-the-day card: reads the word aloud, or stops
 * the reading under way. Kind 9, onboarding's Skip: leaves onboarding, for the premium screen
 * unless the app is purchased. Kind 10, the rate dialog's button: four stars or more open the
 * store page, fewer only thank the user; either way the dialog is not offered again.
 */
class a_2(private val kind: Int, private val owner: Any, private val data: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            3 -> {
                val adapter = owner as PhraseListAdapter2
                val holder = data as PhraseSpeakViewHolder
                val position = holder.bindingAdapterPosition
                if (position in adapter.items.indices) {
                    holder.speakPhrase.invoke(adapter.items[position], position)
                }
            }
            5 -> {
                val holder = owner as ItemViewHolder
                val category = data as PhraseTypes
                holder.function.invoke(category.id, category.name)
            }
            8 -> {
                val activity = owner as DicsInputDataActivity
                val word = data as WordOfTheDayz
                val tts = activity.textToSpeech
                if (tts != null && tts.checkSpeaking()) {
                    tts.stopTTs()
                } else {
                    tts?.speakWord(word.word, Locale.US)
                }
            }
            9 -> {
                val activity = owner as OnboardingActivity
                if (activity.createRecentStore().prefs.getBoolean("IS_PURCHASED", false)) {
                    activity.openMainActivity()
                } else {
                    activity.openPremiumActivity()
                }
            }
            10 -> {
                val dialog = owner as RateUsDialog
                val binding = data as ResultCardBinding
                val context = dialog.context as Context
                val rating = (binding.ratingBar as BaseRatingBar).rating
                context.createRecentStore().putBoolean2("rate", true)
                dialog.dismissDialog()
                if (rating >= 4) {
                    context.rateApp()
                } else {
                    context.showSingleToast(context.getString(R.string.thank_you_for_rating))
                }
            }
        }
    }
}

package app.callbacks3

import translate.all.language.translator.cameratranslator.ui.activities.FavTranslationActivity
import translate.viewmodel.TranslateViewModel

class FavTranslationSpeakCoroutine(
    private val activity: FavTranslationActivity,
    private val position: Int,
    private val speakState: Int
) {

    suspend fun run() {
        // TranslationCallback hands the new fav value as position and the row id as speakState,
        // the order in which updateStatusById binds them ("SET fav = ? WHERE id = ?").
        (activity.dbLazy.value as TranslateViewModel).updateStatusById(position, speakState)
    }
}

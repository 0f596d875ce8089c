/*
 * Flips an entry's favourite state. It stores 1 when the entry becomes a favourite and 0
 * otherwise, by item id through the view model. It then inverts isFav and runs the select
 * coroutine on the main dispatcher.
 */
package app.callbacks3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity

class DetailToggleSaver(private val activity: TranslationDetailActivity) {
    suspend fun toggle() {
        val newValue = if (!this.activity.isFav) 1 else 0
        this.activity.translateViewModel().updateStatusById(newValue, this.activity.itemId.toInt())
        this.activity.isFav = !this.activity.isFav
        withContext(Dispatchers.Main) { TranslationDetailSelectCoroutine(activity, null).invokeSuspend(Unit) }
    }
}

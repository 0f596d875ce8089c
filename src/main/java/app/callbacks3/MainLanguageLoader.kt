/*
 * Swaps the stored translate languages for the main screen. It then records the activity's source
 * and target codes in their recent-language lists. Last, it runs MainActivityCoroutine on the main
 * dispatcher, so the swap happens before the recent lists change.
 */
package app.callbacks3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.language.utils.createRecentStore
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity

class MainLanguageLoader(private val activity: MainActivity) {
    suspend fun load() {
        val store = this.activity.createRecentStore()
        store.swapTranslateLanguages()
        store.updateSavedLanguages(this.activity.sourceLanguageCode, "recentResultLanguage")
        store.updateSavedLanguages(this.activity.targetLanguageCode, "recentSelectedLanguages")
        withContext(Dispatchers.Main, MainActivityCoroutine(this.activity, null) as suspend CoroutineScope.() -> Unit)
    }
}

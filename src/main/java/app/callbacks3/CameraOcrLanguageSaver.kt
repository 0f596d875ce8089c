/*
 * Persists the camera screen's OCR language choice and then returns to the UI. If the boolean
 * stored under the key equal to the current target value is true, it writes the two stored values
 * back swapped. It records the activity's languages in recent lists and runs the camera animation
 * coroutine on the main dispatcher.
 */
package app.callbacks3

import app.language.utils.createRecentStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity

class CameraOcrLanguageSaver(private val activity: CameraActivity) {
    suspend fun save() {
        val store = this.activity.createRecentStore()
        var from = store.getTranslateFromOcr()
        var to = store.getTranslateToOcr()
        if (store.getBooleanOrDefault(to, false)) {
            store.putString2("Translate from OCR", to)
            store.putString2("Translate to OCR", from)
        }
        // The source language goes to the result-language list and the target language to the
        // selected-language list.
        store.updateSavedLanguages(this.activity.sFrom, "recentResultLanguageOcr")
        store.updateSavedLanguages(this.activity.sTo, "recentSelectedLanguagesOcr")
        withContext(Dispatchers.Main, CameraAnimationCoroutine(this.activity, null) as suspend CoroutineScope.() -> Any?)
    }
}

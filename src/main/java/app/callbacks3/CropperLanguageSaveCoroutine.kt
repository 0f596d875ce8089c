/*
 * Swaps the stored OCR source and target languages when the store's boolean for the target value
 * is true. It then records the activity's current source and target codes in their recent lists
 * and runs CropperAnimationCoroutine on the main dispatcher.
 */
package app.callbacks3

import app.language.utils.createRecentStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity

internal suspend fun cropperLanguageSaveCoroutine(activity: CropperActivity) {
    val store = activity.createRecentStore()
    val original = store.getTranslateFromOcr()
    val target = store.getTranslateToOcr()
    // The target language value itself is the key; on true the two stored values trade places.
    if (store.getBooleanOrDefault(target, false)) {
        store.putString2("Translate from OCR", target)
        store.putString2("Translate to OCR", original)
    }
    store.updateSavedLanguages(activity.sourceLanguageCode, "recentResultLanguageOcr")
    store.updateSavedLanguages(activity.targetLanguageCode, "recentSelectedLanguagesOcr")
    withContext(Dispatchers.Main, CropperAnimationCoroutine(activity, null) as suspend CoroutineScope.() -> Any?)
}

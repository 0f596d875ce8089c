/*
 * Retries an image translation after a connection loss: LoadTranslationCoroutine runs on the main
 * dispatcher only when the internet is reachable and the activity's noInternet flag is still set.
 */
package app.callbacks3

import app.language.utils.isInternetReachable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity

internal suspend fun imageTranslationCoroutine(activity: ImageTranslationActivity) {
        if (isInternetReachable() && activity.noInternet) {
            withContext(Dispatchers.Main, LoadTranslationCoroutine(activity, null) as suspend CoroutineScope.() -> Any?)
        }
    }

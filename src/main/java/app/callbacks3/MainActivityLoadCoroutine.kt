/*
 * Checks internet reachability in the caller's context, then switches to the main dispatcher to
 * run MainContentPostCoroutine with that result, keeping UI work on the main thread.
 */
package app.callbacks3

import app.language.utils.isInternetReachable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity

internal suspend fun mainActivityLoadCoroutine(activity: MainActivity) {
    val result = isInternetReachable()
    withContext(Dispatchers.Main, MainContentPostCoroutine(activity, result, null) as suspend CoroutineScope.() -> Unit)
}

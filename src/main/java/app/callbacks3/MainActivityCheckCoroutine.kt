/*
 * Checks network connectivity, then posts a ClipboardCheckTask carrying the result to the UI
 * thread.
 */
package app.callbacks3

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity

class MainActivityCheckCoroutine(private val activity: MainActivity) {

    suspend fun run() {
        val hasAccess = activity.isNetworkConnected(activity)
        activity.runOnUiThread(ClipboardCheckTask(activity, hasAccess, 2))
    }
}

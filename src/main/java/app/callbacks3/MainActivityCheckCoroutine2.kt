/*
 * Reads the network state on the caller's thread, then runs ClipboardCheckTask with it on the UI
 * thread.
 */
package app.callbacks3

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity

internal suspend fun mainActivityCheckCoroutine2(activity: MainActivity) {
    var flag = activity.isNetworkConnected(activity)
    activity.runOnUiThread(ClipboardCheckTask(activity, flag, 0))
}

/*
 * Waits three seconds, then checks on the Default dispatcher whether an update prompt is due;
 * forceUpdate and url are filled through Ref holders. If another ad is showing, it waits two more
 * seconds and then checks again. The dialog appears only when an update is due and no other ad is
 * showing, and callback receives the check result either way.
 */
package com.google.sdk_bmik

import android.app.Activity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class UpdateAppChecker(
    private val controller: AdConfigState,
    private val activity: Activity,
    private val callback: ((isShowUpdate: Boolean) -> Unit)?,
) {


    suspend fun run() {
        delay(3000)

        val forceUpdate = Ref.BooleanRef()
        val url = Ref.ObjectRef<String>()
        url.element = ""

        val isShowUpdate = withContext(Dispatchers.Default) {
            checkUpdateApp(controller, url as Ref.ObjectRef<String?>, forceUpdate, activity)
        }
        if (controller.isAnOtherAdsShowing()) {
            delay(2000)
        }

        if (isShowUpdate && !controller.isAnOtherAdsShowing()) {
            AppLogger.log("CoreController_ checkUpdateApp show dialog")
            AppStateHolder.checkUpdateApp(activity, forceUpdate.element, url.element)
        }
        callback?.invoke(isShowUpdate)
    }
}

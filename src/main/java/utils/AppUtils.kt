package utils

import android.app.Activity
import app.language.utils.applyWindowBackgroundAlt

/**
 * The camera-unlock settings read from remote config on the home screen, and the window setup the
 * home screen applies before showing its content.
 */
object AppUtils {
    /** Whether non-premium users must go through the premium screen to open the camera. */
    @JvmField
    var isUnlockCamera = false

    @JvmField
    var isUnlockResultCam = false

    /** Days after the first open during which the camera unlock applies; -1 turns it off. */
    @JvmField
    var dayUnlockCamera = -1L

    @JvmField
    var numberUnlockCamera = 3L

    /** Draws a transparent status bar over the app background. */
    @JvmStatic
    fun prepareActivity(activity: Activity) {
        activity.applyWindowBackgroundAlt()
    }
}

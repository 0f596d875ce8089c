package permissions

import android.app.Activity
import android.preference.PreferenceManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import callbacks.ActivityCallback

/**
 * Runtime permission requests of the home screen. A permission the user denied for good is
 * recorded as "denyAndDontAskAgain" in the default preferences, after which the screen shows its
 * own sheet instead of the system prompt.
 */
object PermissionHelper {
    /**
     * Set when a screen opened from home returns OK; the home screen counts one action when it
     * resumes afterwards.
     */
    @JvmField
    var pendingCountIncrease = false

    /** Asks for [permissions] and tells [callback] the answer; [rationale] is not shown by this helper. */
    @JvmStatic
    fun request(activity: Activity, permissions: Array<String>, rationale: String?, callback: ActivityCallback?) {
        val host = activity as ComponentActivity
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = host.activityResultRegistry.register(
            "permission_request", ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            launcher.unregister()
            val deniedForGood = results.any { (permission, granted) ->
                !granted && !activity.shouldShowRequestPermissionRationale(permission)
            }
            if (deniedForGood) {
                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putBoolean("denyAndDontAskAgain", true).apply()
            }
            callback?.onPermissionResult(permissions.all { results[it] == true })
        }
        launcher.launch(permissions)
    }

    /** Asks again for the notification permission that the home screen needs. */
    @JvmStatic
    fun requestPermissions(activity: Activity, owner: Any?) {
        request(activity, arrayOf("android.permission.POST_NOTIFICATIONS"), null, owner as? ActivityCallback)
    }
}

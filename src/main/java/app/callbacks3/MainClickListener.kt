/*
 * One click listener class serves several MainActivity buttons; the type picks the action and the
 * clicked view is never read. A click either sends the user to the system app-details settings,
 * delegates to PermissionHelper, or closes the exit dialog, and type 3 also finishes every
 * activity in the task.
 */
package app.callbacks3

import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import permissions.PermissionHelper
import ads2.StartupGate
import translate.all.language.translator.cameratranslator.TranslateApp
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity
import app.ads.events.AbstractEventEncoder

/**
 * Click listeners of [MainActivity], selected by [type]:
 *
 * 0 – opens the app details settings and dismisses the permission dialog.
 * 1, 2 – hands the activity to [PermissionHelper].
 * 3 – dismisses the exit dialog and closes the app.
 * else – dismisses the exit dialog.
 */
class MainClickListener(
    val activity: MainActivity,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                activity.application as TranslateApp
                // Before leaving for settings, StartupGate is disabled and "isOutside" is stored
                // as true. CropperResultCallback's failure path resets that same flag to false.
                StartupGate.enabled = false
                val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.application)
                defaultSharedPreferences.edit().putBoolean("isOutside", true).apply()
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", activity.packageName, null)
                )
                // Settings open through the activity's result launcher so the return comes back as
                // a result. The permission dialog is dismissed afterwards, and only if it exists.
                activity.activityResultLauncher.launch(intent)
                activity.notificationPermissionDialog?.dismiss()
            }

            1 -> {
                PermissionHelper.requestPermissions(activity, activity)
            }

            // Types 1 and 2 make identical calls.
            2 -> {
                PermissionHelper.requestPermissions(activity, activity)
            }

            // The dialog is collapsed, dismissed and logged only when it is showing.
            // finishAffinity runs regardless, so the app closes even when no dialog is open.
            3 -> {
                val currentDialog = activity.exitAdDialog
                if (currentDialog != null && currentDialog.isShowing) {
                    currentDialog.behavior.state = 4
                    currentDialog.dismiss()
                    AbstractEventEncoder.trackCustomEvent("screen_active",
                        Pair("action_type", "dialog"),
                        Pair("action_name", "exit"))
                }
                activity.finishAffinity()
            }

            else -> {
                // Same as type 3, but the activity keeps running.
                val currentDialog = activity.exitAdDialog
                if (currentDialog != null && currentDialog.isShowing) {
                    currentDialog.behavior.state = 4
                    currentDialog.dismiss()
                    AbstractEventEncoder.trackCustomEvent("screen_active",
                        Pair("action_type", "dialog"),
                        Pair("action_name", "exit"))
                }
            }
        }
    }
}

/*
 * Acts as one callable whose behaviour is chosen by mode. Mode 0 returns the clipboard service,
 * mode 1 asks the user to rate the app, and mode 2 closes the premium dialog and starts the weekly
 * subscription purchase. Any other mode only closes that dialog.
 */
package app.callbacks3

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager

import app.language.utils.rateApp
import app.billing.BillingManager as Billing

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity

class MainActivityAction(private val activity: MainActivity, private val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        when(mode) {
            // The result is typed as Any, so callers must cast it back to ClipboardManager.
            0 -> return activity.getSystemService("clipboard") as ClipboardManager
            1 -> {
                activity.rateApp()
                return Unit
            }
            2 -> {
                // The holder is cast to a nullable Dialog, so a missing dialog simply skips
                // dismissal.
                val dialog = activity.premiumDialogHandler.holder as Dialog?
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss()
                    }
                }
                val premium = activity.premiumDialogHandler
                // The dialog is dismissed first, so it is no longer showing when the purchase flow
                // opens on the owner activity.
                Billing.getInstance().purchase(premium.owner as Activity, "sub_weekly_2_99", BillingListener(2))
                return Unit
            }
            else -> {
                val dialog = activity.premiumDialogHandler.holder as Dialog?
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss()
                }
                return Unit
            }
        }
    }
}

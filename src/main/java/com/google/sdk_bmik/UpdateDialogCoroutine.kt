/*
 * Coroutine block that asks UpdateCheckCoroutine, on the IO dispatcher, whether an update should
 * be offered, and if so shows a dialog on the host activity. activityRef must be a
 * MainActivityCallback, because it is cast to that type to reach the activity. The dialog's title,
 * message and two button texts are looked up with getString. Each clickable view gets a
 * DialogClickListener that carries its action, the dialog and a distinct integer.
 */
package com.google.sdk_bmik

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import app.callbacks3.MainActivityAction
import app.callbacks3.MainActivityCallback
import com.google.android.material.button.MaterialButton
import ads.core.LazyProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.DialogClickListener
import callbacks.ActivityCallback as UpdateAvailableCallback

class UpdateDialogCoroutine(
    private val activityRef: UpdateAvailableCallback?,
    private val repository: AdConfigState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the check runs on IO, and the dialog work below resumes on the caller's dispatcher.
        val needsUpdate: Boolean = withContext(Dispatchers.IO, UpdateCheckCoroutine(repository))
        if (needsUpdate) {
            // A null callback means no dialog is shown, even when an update is available.
            if (activityRef != null) {
                val holder = activityRef as MainActivityCallback
                val activity = holder.activity
                val updateAvailableString = activity.getString(2131952392)
                val updateDescriptionString = activity.getString(2131952393)
                val updateText = activity.getString(2131952391)
                val noThanksText = activity.getString(2131952079)
                // The update action is bound to the activity, while the decline action is the
                // shared LazyProvider.provider16 instance.
                val onUpdateClick = MainActivityAction(activity, 1)
                val onNoThanksClick = LazyProvider.provider16
                val dialog = Dialog(activity, 2132017824)
                dialog.window?.requestFeature(1)
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                // Because the dialog is not cancelable, back presses and outside touches do not
                // dismiss it.
                dialog.setCancelable(false)
                dialog.setContentView(2131558450)
                // These lookups must come after setContentView, since the views exist only once
                // the layout is inflated, and each result is cast directly to its widget type.
                val titleTextView = dialog.findViewById<View>(2131363253) as TextView
                val messageTextView = dialog.findViewById<View>(2131363234) as TextView
                val updateButton = dialog.findViewById<View>(2131362036) as MaterialButton
                val noThanksTextView = dialog.findViewById<View>(2131362026) as TextView
                titleTextView.setText(updateAvailableString)
                messageTextView.setText(updateDescriptionString)
                if (updateText != null) {
                    updateButton.setText(updateText)
                } else {
                    activity.getString(2131952391)
                }
                if (noThanksText != null) {
                    noThanksTextView.setText(noThanksText)
                } else {
                    activity.getString(2131952079)
                }
                // Each listener receives the dialog alongside its action, so the click handler can
                // act on this dialog instance.
                updateButton.setOnClickListener(DialogClickListener(onUpdateClick, dialog, 3))
                noThanksTextView.setOnClickListener(DialogClickListener(onNoThanksClick, dialog, 4))
                dialog.show()
            }
        }
    }
}

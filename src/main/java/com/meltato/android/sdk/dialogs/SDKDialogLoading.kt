package com.meltato.android.sdk.dialogs

import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.ComponentDialog

/**
 * The loading screen the SDK shows while a full-screen ad is being prepared: a spinner that the
 * user cannot cancel, closed by [dismissLoading] once the ad shows or fails.
 */
class SDKDialogLoading(context: Context) : ComponentDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(ProgressBar(context))
    }

    /** Closes the loading screen if it is still shown. */
    fun dismissLoading() {
        if (isShowing) {
            dismiss()
        }
    }

    fun hideDialog() = dismissLoading()
}

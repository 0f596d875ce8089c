/*
 * Suspends for three seconds, then hides the loading dialog; cancelling the coroutine during the
 * wait skips the dismissal.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.dialogs.SDKDialogLoading
import kotlinx.coroutines.delay

class LoadingDialogDismisser(private val dialog: SDKDialogLoading) {
    suspend fun dismiss() {
        delay(3000L)
        dialog.dismissLoading()
    }
}

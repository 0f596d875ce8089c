/*
 * Suspends for two seconds, then dismisses the loading dialog, returning at once if the dialog has
 * no context.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.dialogs.SDKDialogLoading
import kotlinx.coroutines.delay

suspend fun autoDismiss(loading: SDKDialogLoading) {
    if (loading.context == null) return

    delay(2000L)
    loading.dismissLoading()
}

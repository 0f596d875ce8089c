/*
 * Waits three seconds, then ends the open-ad activity's loading state by hiding the loading view
 * and showing the content view.
 */
package com.google.sdk_bmik

import android.view.View
import com.meltato.android.sdk.activity.IkmOpenAdActivity
import kotlinx.coroutines.delay

class OpenAdLoadingSwitch(
    private val activity: IkmOpenAdActivity,
    private val loadingView: View?,
    private val contentView: View?,
) {

    suspend fun showContentAfterDelay() {
        // delay is cancellable, so if the coroutine is cancelled during the wait, neither the flag
        // nor the views change.
        delay(3000L)
        activity.isLoading = false
        loadingView?.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
    }
}

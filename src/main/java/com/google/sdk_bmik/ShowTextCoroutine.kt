/*
 * After 11 seconds, sets the close label on the text view, if there is one, and allows the
 * activity to close.
 */
package com.google.sdk_bmik

import android.widget.TextView
import com.meltato.android.sdk.activity.IkmInterAdActivity
import kotlinx.coroutines.delay

internal suspend fun showTextCoroutine(textView: TextView?, activity: IkmInterAdActivity) {
    delay(11000L)
    textView?.text = " (X) "
    activity.isCanClose = true
    return
}

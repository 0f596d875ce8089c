/*
 * Builds a new Handler on the main looper on each call.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider8 : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}

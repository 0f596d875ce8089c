/*
 * Creates a new Handler bound to the main looper on each call.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider6 : Function0<Handler> {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}

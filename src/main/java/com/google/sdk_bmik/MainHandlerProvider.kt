package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

/**
 * Each call makes a new Handler bound to the main thread's looper.
 */
object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}

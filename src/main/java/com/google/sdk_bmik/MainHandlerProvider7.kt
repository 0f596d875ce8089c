/*
 * Supplies a new Handler bound to the main looper on each call, through a shared instance.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

class MainHandlerProvider7 : () -> Handler {

    override fun invoke(): Handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmField
        val instance = MainHandlerProvider7()
    }
}

package com.google.sdk_bmik

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

/**
 * Short name for the first-open timer cancel that the deferred runner posts; it finishes and
 * cancels the wait timer through [FirstOpenAdListener.cancelTimer].
 */
object ex {
    @JvmStatic
    fun a(timer: Ref.ObjectRef<CountDownTimer?>) {
        FirstOpenAdListener.cancelTimer(timer)
    }
}

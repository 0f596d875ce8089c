package app.util

import ads.core.BooleanCallback
import android.app.Activity
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Watches a screen's soft keyboard through KeyboardVisibilityEvent: the callback gets true when the
 * keyboard opens and false when it closes, until the activity is destroyed. A null activity (a
 * detached fragment's) registers nothing.
 */
object ActivityBackHandler {
    @JvmStatic
    fun register(activity: Activity?, callback: BooleanCallback) {
        if (activity == null) return
        KeyboardVisibilityEvent.setEventListener(activity, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) = callback.onResult(isOpen)
        })
    }

    @JvmStatic
    fun attach(activity: Activity?, callback: BooleanCallback) = register(activity, callback)
}

package extensions

import android.os.SystemClock
import android.view.View

/**
 * View helpers of the home screen.
 */
object ViewExtensions {
    /** Taps closer together than this to the previous accepted tap are ignored. */
    const val SINGLE_CLICK_INTERVAL_MS = 1000L

    /** Runs [action] on a tap, ignoring repeated taps within [SINGLE_CLICK_INTERVAL_MS]. */
    @JvmStatic
    fun setOnSingleClickListener(view: View, action: (View) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= SINGLE_CLICK_INTERVAL_MS) {
                lastClick = now
                action(it)
            }
        }
    }
}

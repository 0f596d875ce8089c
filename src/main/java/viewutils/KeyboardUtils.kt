package viewutils

import android.os.SystemClock
import android.view.View

/** Runs [onSafeClick] for a click, dropping clicks that come within a second of the last one run. */
fun View.setSafeClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 1000L) {
            lastClickTime = now
            onSafeClick(view)
        }
    }
}

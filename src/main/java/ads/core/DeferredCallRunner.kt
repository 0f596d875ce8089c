/*
 * Runnable that acts on target according to kind: kind 6 passes the referenced countdown-timer
 * holder to FirstOpenAdListener.cancelTimer, kind 8 shows the Toast held in target, and any other
 * kind does nothing.
 */
package ads.core

import android.os.CountDownTimer
import android.widget.Toast
import com.google.sdk_bmik.FirstOpenAdListener
import kotlin.jvm.internal.Ref

class DeferredCallRunner(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                @Suppress("UNCHECKED_CAST")
                FirstOpenAdListener.cancelTimer(target as Ref.ObjectRef<CountDownTimer?>)
            }
            8 -> {
                (target as Toast).show()
            }
        }
    }
}

package helpers

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A screen's ad observer: it watches the screen's lifecycle so that work to do after an ad closes
 * runs once the screen is back in front. A screen makes a new one each time it resumes.
 */
class AdCallbackHelper(context: Context) : DefaultLifecycleObserver {
    private val owner: LifecycleOwner? = context as? LifecycleOwner
    private val handler = Handler(Looper.getMainLooper())
    private var pending: (() -> Unit)? = null

    init {
        owner?.lifecycle?.addObserver(this)
    }

    /** Runs [block] shortly after the screen is resumed: at once if it already is. */
    fun runWithResumeDelayed(block: () -> Unit) {
        if (owner == null || owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            handler.postDelayed(block, RESUME_DELAY_MS)
        } else {
            pending = block
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        val block = pending ?: return
        pending = null
        handler.postDelayed(block, RESUME_DELAY_MS)
    }

    /** Stops watching the screen and drops any work not yet run. */
    fun unregisAdsObserver() {
        owner?.lifecycle?.removeObserver(this)
        handler.removeCallbacksAndMessages(null)
        pending = null
    }

    companion object {
        const val RESUME_DELAY_MS = 300L
    }
}

/*
 * Builds a coroutine dispatcher for the main looper on top of an asynchronous Handler, and
 * createHandler picks how to build that handler for the running API level.
 */
package app.listener

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    const val NO_FLAGS = 0x0

    @Volatile
    private var choreographer: Choreographer? = null
    /**
     * This stays null if building the handler or dispatcher throws, because runCatching swallows
     * the error.
     */
    private val mainDispatcher: HandlerDispatcher? =
        runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()

    // Builds an asynchronous handler through reflection where the platform offers one.
    fun createHandler(main: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, main) as Handler
        }

        // Below API 28, the three-argument constructor is looked up by reflection and given true
        // as its async flag. If that constructor is absent, a plain Handler is returned.
        val constructor =
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                )
            } catch (_: NoSuchMethodException) {
                return Handler(main)
            }

        return constructor.newInstance(main, null, true)
    }
}

package common

/**
 * The app-wide callback that a screen leaves for a runnable posted after it, e.g. the camera
 * screen's close-through-the-ad path.
 */
object StackTraces {
    @JvmField
    var callback: (() -> Unit)? = null
}

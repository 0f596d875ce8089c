package callbacks

/**
 * Carries the screen that asked for an app update check or a permission.
 */
interface ActivityCallback {
    /** The permissions that the screen asked for were answered; [granted] when all of them were given. */
    fun onPermissionResult(granted: Boolean) {}
}

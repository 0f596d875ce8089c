package callbacks

/**
 * Carries the screen that asked for an app update check or a permission.
 */
interface ActivityCallback

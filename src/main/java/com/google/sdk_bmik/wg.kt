package com.google.sdk_bmik

/**
 * The app's own activity classes, registered once at start-up.
 */
object wg {
    @JvmField
    val d: ArrayList<Class<*>> = ArrayList()
}

package com.google.sdk_bmik

/**
 * The app's own activity classes, registered once at start-up.
 */
object AppActivities {
    @JvmField
    val classes: ArrayList<Class<*>> = ArrayList()
}

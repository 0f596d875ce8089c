package com.google.sdk_bmik

/**
 * Short name of the SDK's handle callback, which runs once the app has stayed in the background
 * for [NotificationIconHelper.handleIntervalMillis]: it turns the handle mode back on.
 */
object yg {
    @JvmStatic
    fun a() = NotificationIconHelper.enableHandle()
}

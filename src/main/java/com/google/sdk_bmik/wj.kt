package com.google.sdk_bmik

/**
 * Short logger name that the app code calls; it writes through [AppLogger], the SDK's logger.
 */
object wj {
    @JvmStatic
    fun a(message: String) {
        AppLogger.log(message)
    }

    @JvmStatic
    fun c(message: String) {
        AppLogger.logError(message)
    }
}

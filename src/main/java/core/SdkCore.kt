package core

import ads2.AppContextProvider

/**
 * The SDK core's handle on the application context, for Java callers.
 */
object SdkCore {
    @JvmField
    val instance: AppContextProvider = AppContextProvider
}

package core

import ads2.CoreController

/**
 * The SDK's entry for its config: the controller that fetches and applies the remote config.
 */
object SdkManager {
    @JvmField
    val instance: SdkManager = this

    fun getConfigController(): CoreController = CoreController.getInstance()
}

package callback

/**
 * Told when the SDK's loading screen or an ad that the SDK showed is closed.
 */
fun interface CloseCallback {
    fun dismiss()

    fun onClose() {
    }
}

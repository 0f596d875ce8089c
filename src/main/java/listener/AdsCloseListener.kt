package listener

/**
 * Told when a screen that the SDK put up around an ad (its loading view) is closed.
 */
interface AdsCloseListener {
    fun onClose()
}

package app.state

/**
 * App-wide state of the screens: whether an OCR language was picked since the labels were read,
 * the purchase callbacks run when the premium screen returns, the counter behind the remove-ads
 * prompt after image translations, and what the history screen and its pages share.
 */
object AppState {
    @JvmField
    var languageChanged = false

    /**
     * Run with true when the premium screen returns with the purchase made: the list refresh of
     * the OCR language sheet opened last (its crowns go).
     */
    @JvmField
    var purchaseCallback: ((Any?) -> Unit)? = null

    @JvmField
    var purchaseStateCallback: ((Boolean) -> Unit)? = null

    /** Run with true when a rewarded ad closes: the download of the row whose reward was asked for. */
    @JvmField
    var languageDownloadCallback: ((Any?) -> Unit)? = null

    /** Image translations opened from the cropper since the prompt was last shown. */
    @JvmField
    var translateScanCount = 0

    /** The prompt shows again once translateScanCount passes this. */
    @JvmField
    var translateScanLimit = 3

    /**
     * Set by the history screen: a page calls it with true to hide the screen's ad (empty list or
     * offline) and with false to show it.
     */
    @JvmField
    var selectionCallback: ((Any?) -> Unit)? = null

    /** Time of the last accepted tap on a conversation message. */
    @JvmField
    var lastClickTime = 0L
}

package app.state

/**
 * App-wide state of the camera screens: whether an OCR language was picked since the labels were
 * read, the purchase callbacks run when the premium screen returns, and the counter behind the
 * remove-ads prompt after image translations.
 */
object AppState {
    @JvmField
    var languageChanged = false

    @JvmField
    var purchaseCallback: ((Boolean) -> Unit)? = null

    @JvmField
    var purchaseStateCallback: ((Boolean) -> Unit)? = null

    /** The OCR language sheet's list refresh, kept while the sheet was last opened. */
    @JvmField
    var languageCallback: ((Any?) -> Unit)? = null

    /** Image translations opened from the cropper since the prompt was last shown. */
    @JvmField
    var translateScanCount = 0

    /** The prompt shows again once translateScanCount passes this. */
    @JvmField
    var translateScanLimit = 3
}

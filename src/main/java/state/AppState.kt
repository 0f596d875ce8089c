package state

/** State shared by the history screen, its two pages and the conversation rows. */
object AppState {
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

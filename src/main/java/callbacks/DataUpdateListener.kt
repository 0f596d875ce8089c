package callbacks

/**
 * A screen that refreshes what it shows when the network state changes.
 */
interface DataUpdateListener {
    fun onDataUpdated()
}

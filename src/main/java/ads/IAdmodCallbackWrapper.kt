package ads

/**
 * A screen's listener of one interstitial it asked the SDK to show: shown, closed, or failed.
 */
interface IAdmodCallbackWrapper {
    fun onAdShowing()

    fun onAdClose()

    fun onAdError()
}

package listener

/** The loading view shown before an interstitial, told to close as an [AdsCloseListener]. */
typealias LoadingView = AdsCloseListener

package listener

/** The caller's listener of an interstitial show: the same as [AdsCallback]. */
typealias FullAdsCallback = AdsCallback

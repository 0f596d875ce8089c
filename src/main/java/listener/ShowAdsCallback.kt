package listener

/**
 * The caller's callback of a rewarded ad request, handed along with the load.
 */
interface ShowAdsCallback

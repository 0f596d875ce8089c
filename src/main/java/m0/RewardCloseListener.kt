package m0

/** Told when the loading view before a rewarded ad closes: an [listener.AdsCloseListener]. */
typealias RewardCloseListener = listener.AdsCloseListener

package listener

/**
 * What happens to a rewarded ad: shown, reward earned, failed with an SDKErrorCode code, or
 * dismissed.
 */
interface CustomSDKRewardedAdsListener {
    fun onAdShowed()

    fun onAdsRewarded()

    fun onAdsShowFail(errorCode: Int)

    fun onAdsDismiss()
}

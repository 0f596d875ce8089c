package listeners

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.sdk_bmik.RewardedLoadCallback

/**
 * Reports the revenue of an AdMob rewarded ad through the load callback that loaded it: kind 1
 * [RewardedLoadCallback].
 */
class PaidEventListener2(private val ad: RewardedAd, private val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        RewardedLoadCallback.onPaidEvent(ad, adValue)
    }
}

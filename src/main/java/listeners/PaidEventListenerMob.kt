package listeners

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.sdk_bmik.AdMobInterstitialLoadCallback
import com.google.sdk_bmik.InterstitialAdMobCallback2

/**
 * Reports the revenue of an AdMob interstitial through the load callback that loaded it: kind 1
 * [AdMobInterstitialLoadCallback], 3 [InterstitialAdMobCallback2].
 */
class PaidEventListenerMob(private val ad: InterstitialAd, private val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        when (kind) {
            1 -> AdMobInterstitialLoadCallback.reportPaidEvent(ad, adValue)
            else -> InterstitialAdMobCallback2.trackPaidEvent(ad, adValue)
        }
    }
}

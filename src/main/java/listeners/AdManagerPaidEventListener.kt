package listeners

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.sdk_bmik.InterstitialAdGamCallback2

/**
 * Reports the revenue of an Ad Manager interstitial through [InterstitialAdGamCallback2]; kind 4
 * is the only one used.
 */
class AdManagerPaidEventListener(private val ad: AdManagerInterstitialAd, private val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        InterstitialAdGamCallback2.trackPaidEvent(ad, adValue)
    }
}

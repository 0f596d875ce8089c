package listeners

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.sdk_bmik.AppOpenAdmobLoadCallback3
import com.google.sdk_bmik.AppOpenLoadCallback2
import com.google.sdk_bmik.AppOpenLoadCallback5

/**
 * Reports the revenue of an app-open ad to Adjust and the SDK's tracking, through the load
 * callback that loaded it: kind 1 [AppOpenLoadCallback2], 5 [AppOpenAdmobLoadCallback3],
 * 9 [AppOpenLoadCallback5].
 */
class PaidEventListener(private val ad: AppOpenAd, private val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        when (kind) {
            1 -> AppOpenLoadCallback2.onPaidEvent(ad, adValue)
            5 -> AppOpenAdmobLoadCallback3.trackPaidEvent(ad, adValue)
            else -> AppOpenLoadCallback5.handlePaidEvent(ad, adValue)
        }
    }
}

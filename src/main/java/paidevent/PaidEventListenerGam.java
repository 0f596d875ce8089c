/*
 * Routes the revenue of one Ad Manager interstitial to the tracking call of the loader class that
 * produced it, chosen by the source value fixed at construction, so every paid event of that ad
 * goes to the same loader.
 */
package paidevent;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.sdk_bmik.AdManagerInterstitialLoadCallback;
import com.google.sdk_bmik.InterstitialAdGamCallback;
import com.google.sdk_bmik.InterstitialGamLoadCallback;

/**
 * Paid-event listener of a GAM interstitial: reports the revenue through the loader that loaded
 * it (0: floor load, 1: single load, 2: queued floor load).
 */
public final class PaidEventListenerGam implements OnPaidEventListener {
    private final AdManagerInterstitialAd ad;
    private final int source;

    public PaidEventListenerGam(AdManagerInterstitialAd ad, int source) {
        this.ad = ad;
        this.source = source;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        switch (source) {
            case 0:
                InterstitialGamLoadCallback.trackPaidEvent(ad, adValue);
                break;
            case 1:
                InterstitialAdGamCallback.trackPaidEvent(ad, adValue);
                break;
            // Any source other than 0 or 1 lands here, not only 2; for example, source 5 also
            // reports through AdManagerInterstitialLoadCallback.
            default:
                AdManagerInterstitialLoadCallback.reportPaidEvent(ad, adValue);
                break;
        }
    }
}

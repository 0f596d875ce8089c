/*
 * Receives interstitial completion, and video completion with its location and timings.
 */
package ads.core;

public interface CompletionListener {
    void onInterstitialComplete();

    void onVideoComplete(String str, Float f, Float f2);
}

/*
 * Function object that only writes a fixed debug log line when invoked.
 */
package com.google.sdk_bmik

class InterstitialLoadedLogger : () -> Unit {

    override fun invoke() {
        Logger2.log("CoreController_ getData loadInterstitialAds onAdLoaded, other")
    }
}

/*
 * Show listener for native ads in a custom layout. It keeps the AbstractAdsListener handling of
 * shown and show-failed events and adds a log line to each.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class CustomLayoutShowListener extends AbstractAdsListener {
    public CustomLayoutShowListener(String actionId, ActionAdsName action, String adsId, AdsScriptName script) {
        super(actionId, action, adsId, script);
    }

    @Override
    public void onShowed(boolean isNativeAd) {
        // The base handling runs first, so the log line is written only after it returns.
        super.onShowed(isNativeAd);
        AppLogger.log("NativeAdsController_ showNativeAdsCustomLayout, onAdShowed 1345");
    }

    @Override
    public void onShowFailed(boolean isNativeAd) {
        super.onShowFailed(isNativeAd);
        AppLogger.log("NativeAdsController_ showNativeAdsCustomLayout, onAdShowFail 1350");
    }
}

/*
 * Logs each native ad load result together with the ad name, then passes the same result and
 * isFromBackup flag to an optional ViewHidingAdListener2. When no listener was given, the only
 * effect is the log line.
 */
package com.google.sdk_bmik;

import logging.DebugLog;

public final class NativeAdLoggingListener implements AdLoadListener {
    public final String adName;
    public final ViewHidingAdListener2 listener;

    public NativeAdLoggingListener(String adName, ViewHidingAdListener2 listener) {
        this.adName = adName;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(boolean isFromBackup) {
        DebugLog.log("NativeAdsController_ rLod showNativeAdmobCustom ga2 s:", adName, ", onAdLoaded");
        ViewHidingAdListener2 adsHolder = listener;
        if (adsHolder != null) {
            adsHolder.onAdLoaded(isFromBackup);
        }
    }

    @Override
    public void onAdFailedToLoad(boolean isFromBackup) {
        DebugLog.log("NativeAdsController_ rLod showNativeAdmobCustom ga2 s:", adName, ", onAdFailedToLoad");
        ViewHidingAdListener2 adsHolder = listener;
        if (adsHolder != null) {
            adsHolder.onAdFailedToLoad(isFromBackup);
        }
    }
}

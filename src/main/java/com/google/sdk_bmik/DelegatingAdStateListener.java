/*
 * Adds forwarding of show results to an AdLoadListener on top of AbstractAdsListener's handling.
 * The superclass runs first. A showed ad is then reported as loaded and a failed show as a failed
 * load. The isFromBackup flag is not passed on: the listener always receives false.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class DelegatingAdStateListener extends AbstractAdsListener {
    public final AdLoadListener listener;

    public DelegatingAdStateListener(String str, AdLoadListener adLoadListener, ActionAdsName actionAdsName, String str2, AdsScriptName adsScriptName) {
        super(str, actionAdsName, str2, adsScriptName);
        this.listener = adLoadListener;
    }

    @Override
    public void onShowFailed(boolean isFromBackup) {
        super.onShowFailed(isFromBackup);
        this.listener.onAdFailedToLoad(false);
    }

    @Override
    public void onShowed(boolean isFromBackup) {
        super.onShowed(isFromBackup);
        this.listener.onAdLoaded(false);
    }
}

/*
 * Feeds open-ad load results back into the ads manager. Both callbacks mark open ad loading as
 * finished; when the manager's first ads type is OPEN_AD, a failure without ads triggers
 * onOpenAdsLoadFail and a success notifies the show listener through onAdReady.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.SDKErrorCode;

import listener.AdsShowListener;
import kotlin.jvm.internal.Intrinsics;

public final class OpenAdsCoreCallback implements AdInstance {
    public final AdsManager manager;

    public OpenAdsCoreCallback(AdsManager adsManager) {
        this.manager = adsManager;
    }

    @Override
    public void onAdsLoadFail(boolean hasAds) {
        // With hasAds true, or when the first type is anything else, only the finished flag and
        // the log line are written.
        if (Intrinsics.areEqual(this.manager.getFirstAdsType(), AdsType.OPEN_AD.getValue())) {
            if (!hasAds) {
                AppLogger.log("CoreController_ onAdsShowFail 747");
                this.manager.onOpenAdsLoadFail();
            }
        }
        this.manager.openAdsLoadFinished = true;
        AppLogger.log("CoreController_ getData open ads: onAdsLoadFail 751,hasAds:" + hasAds);
    }

    @Override
    public void onAdsLoaded() {
        // Here the flag is set before the listener is notified, while the failure path sets it
        // after calling onOpenAdsLoadFail.
        this.manager.openAdsLoadFinished = true;
        if (Intrinsics.areEqual(this.manager.getFirstAdsType(), AdsType.OPEN_AD.getValue())) {
            AdsShowListener adsShowListener = this.manager.getAdsShowListener();
            if (adsShowListener != null) {
                adsShowListener.onAdReady(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.getCode());
            }
        }
        AppLogger.log("CoreController_ getData open ads: onAdsLoaded");
    }
}

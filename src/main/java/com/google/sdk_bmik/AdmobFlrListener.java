/*
 * Reports load success or failure for one ad unit to the owning queue's load tracker, under the
 * ADMOB_FLR network name and with an empty third argument; the boolean flag is not read.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;

public final class AdmobFlrListener implements AdLoadListener {
    public final AdsLoadQueue owner;
    public final String adUnitId;

    public AdmobFlrListener(AdsLoadQueue owner, String adUnitId) {
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(boolean param) {
        this.owner.loadTracker.onLoadFail(AdsName.ADMOB_FLR.getValue(), this.adUnitId, "");
    }

    @Override
    public void onAdLoaded(boolean param) {
        this.owner.loadTracker.onLoaded(AdsName.ADMOB_FLR.getValue(), this.adUnitId, "");
    }
}

/*
 * Turns load outcomes for one placement into ADMOB_FLR loaded or load-failed reports on the owning
 * controller's reporter, with an empty third value.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;

/**
 * Reports ADMOB_FLR load results to the owner's reporter.
 */
public final class AdmobFlrCallback implements AdLoadListener {
    public final AdsLoadController owner;
    public final String placement;

    public AdmobFlrCallback(AdsLoadController adsLoadController, String str) {
        this.owner = adsLoadController;
        this.placement = str;
    }

    @Override
    public final void onAdFailedToLoad(boolean failed) {
        // The boolean flag is not consulted, and the reporter is read from the owner on every call
        // rather than cached here.
        AdsReporter reporter = this.owner.reporter;
        reporter.trackLoadFailed(AdsName.ADMOB_FLR.getValue(), placement, "");
    }

    @Override
    public final void onAdLoaded(boolean loaded) {
        AdsReporter reporter = this.owner.reporter;
        reporter.trackLoaded(AdsName.ADMOB_FLR.getValue(), placement, "");
    }
}

/*
 * Handles back presses while the interstitial ad activity is open. The callback is enabled from
 * construction through super(true). Back finishes the activity only when no ad is showing;
 * otherwise the press is swallowed.
 */
package com.google.sdk_bmik;

import androidx.activity.OnBackPressedCallback;

import com.meltato.android.sdk.activity.IkmInterAdActivity;

public final class BackPressCallback extends OnBackPressedCallback {

    public final IkmInterAdActivity activity;

    public BackPressCallback(IkmInterAdActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {

        if (!this.activity.isAdShowing) {
            this.activity.finish();
        }

    }

}

/*
 * Back-press handler for the open-ad activity. It is enabled from the start and consumes every
 * back press while registered, so the default back action does not run.
 */
package com.google.sdk_bmik;

import androidx.activity.OnBackPressedCallback;

import com.meltato.android.sdk.activity.IkmOpenAdActivity;

public final class OpenAdBackPressCloseCallback extends OnBackPressedCallback {
    public final IkmOpenAdActivity activity;

    public OpenAdBackPressCloseCallback(IkmOpenAdActivity ikmOpenAdActivity) {
        // true turns the callback on at once.
        super(true);
        this.activity = ikmOpenAdActivity;
    }

    // Closes the activity on back press unless closing is currently blocked.
    @Override
    public final void handleOnBackPressed() {
        IkmOpenAdActivity ikmOpenAdActivity = this.activity;
        // A blocked press is still consumed, so nothing happens at all.
        if (ikmOpenAdActivity.isBackPressBlocked) {
            return;
        }
        ikmOpenAdActivity.finish();
    }
}

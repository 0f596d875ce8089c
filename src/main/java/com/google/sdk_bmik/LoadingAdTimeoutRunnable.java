/*
 * Re-arms the loading activity's timeout. When run, it clears any pending post of the activity's
 * stored timeout runnable and posts that runnable again after 2000 ms.
 */
package com.google.sdk_bmik;

import android.os.Handler;

import com.meltato.android.sdk.activity.IkmLoadingAdActivity;

public final class LoadingAdTimeoutRunnable implements Runnable {
    public final IkmLoadingAdActivity activity;

    public LoadingAdTimeoutRunnable(IkmLoadingAdActivity ikmLoadingAdActivity) {
        this.activity = ikmLoadingAdActivity;
    }

    public final void run() {
        IkmLoadingAdActivity ikmLoadingAdActivity = this.activity;
        // The handler comes from a lazy delegate and may be null, in which case that step is
        // skipped.
        Handler handler = (Handler) ikmLoadingAdActivity.handlerDelegate.getValue();
        LoadingAdTimeoutRunnable loadingAdTimeoutRunnable = ikmLoadingAdActivity.timeoutRunnable;
        if (handler != null) {
            // Removing before posting leaves at most one pending post of that runnable, so
            // repeated runs do not stack.
            handler.removeCallbacks(loadingAdTimeoutRunnable);
        }
        Handler handler2 = (Handler) ikmLoadingAdActivity.handlerDelegate.getValue();
        if (handler2 != null) {
            handler2.postDelayed(loadingAdTimeoutRunnable, 2000);
        }
    }
}

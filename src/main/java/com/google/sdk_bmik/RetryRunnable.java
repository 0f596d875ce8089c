/*
 * Runnable that sets the held BaseOpenAds shown flag to false each time it runs.
 */
package com.google.sdk_bmik;

public final class RetryRunnable implements Runnable {
    public final BaseOpenAds openAds;

    public RetryRunnable(BaseOpenAds baseOpenAds) {
        this.openAds = baseOpenAds;
    }

    @Override
    public final void run() {
        this.openAds.setShown(false);
    }
}

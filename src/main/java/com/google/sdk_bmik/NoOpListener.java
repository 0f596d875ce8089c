/*
 * AdsEventListener that ignores both dismiss and click events.
 */
package com.google.sdk_bmik;

public final class NoOpListener extends AdsEventListener {
    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdClicked(boolean i) {
    }
}

/*
 * Ad callback for the cropper screen that moves the flow on in the same way whether the ad was
 * dismissed or failed to show. Variant 0 finishes the cropper with its result; variant 1 and any
 * other value open the next screen.
 */
package app.callbacks3;

import listener.AdsCallback;
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity;

public final class CropperAdsListener extends AdsCallback {
    /**
     * Chooses the action shared by both callbacks: 0 finishes, anything else opens the next
     * screen.
     */
    public final int variant;
    public final CropperActivity activity;

    public CropperAdsListener(CropperActivity cropperActivity, int variant) {
        this.variant = variant;
        this.activity = cropperActivity;
    }

    @Override
    public final void onAdsDismiss() {
        int currentVariant = this.variant;
        CropperActivity cropperActivity = this.activity;
        switch (currentVariant) {
            case 0:
                int finishMarker = CropperActivity.DEFAULT_STATE;
                cropperActivity.finishWithResult();
                return;
            case 1:
                int nextMarker = CropperActivity.DEFAULT_STATE;
                cropperActivity.openNextScreen();
                return;
            default:
                int fallbackMarker = CropperActivity.DEFAULT_STATE;
                cropperActivity.openNextScreen();
                return;
        }
    }

    /**
     * A failed show is handled exactly like a dismissal, so a failed ad does not stop the flow;
     * errorCode is not read.
     */
    @Override
    public final void onAdsShowFail(int errorCode) {
        int currentVariant = this.variant;
        CropperActivity cropperActivity = this.activity;
        switch (currentVariant) {
            case 0:
                int finishMarker = CropperActivity.DEFAULT_STATE;
                cropperActivity.finishWithResult();
                return;
            case 1:
                int nextMarker = CropperActivity.DEFAULT_STATE;
                cropperActivity.openNextScreen();
                return;
            default:
                int fallbackMarker = CropperActivity.DEFAULT_STATE;
                cropperActivity.openNextScreen();
                return;
        }
    }
}

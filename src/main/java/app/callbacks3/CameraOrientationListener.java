/*
 * Keeps the camera's still-capture rotation in step with how the device is held. Each orientation
 * reading is converted to a Surface rotation constant and pushed to the activity's ImageCapture
 * when one exists.
 */
package app.callbacks3;

import android.view.OrientationEventListener;

import androidx.camera.core.ImageCapture;

import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity;

public final class CameraOrientationListener extends OrientationEventListener {

    public final CameraActivity activity;

    public CameraOrientationListener(CameraActivity cameraActivity) {
        super(cameraActivity);
        this.activity = cameraActivity;
    }

    @Override
    public final void onOrientationChanged(int i) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported for example when the device
        // lies flat; the last target rotation is left unchanged.
        if (i == -1) {
            return;
        }
        // Map device degrees to a Surface rotation constant
        int rotation = 1;
        // Examples: 90 degrees gives 3 (ROTATION_270), 180 gives 2, 270 keeps the initial 1, and
        // 0-44 or 315-359 gives 0.
        if (45 <= i && i < 135) {
            rotation = 3;
        } else if (135 <= i && i < 225) {
            rotation = 2;
        } else if (!(225 <= i && i < 315)) {
            rotation = 0;
        }
        ImageCapture imageCapture = this.activity.getImageCapture();
        if (imageCapture != null) {
            imageCapture.setTargetRotation(rotation);
        }
    }
}

/*
 * Runnable that makes CameraActivity request camera permission; index 0 and every other index make
 * the same call.
 */
package app.callbacks3;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity;

public final class CameraRunnable implements Runnable {
    public final int index;
    public final CameraActivity activity;

    public CameraRunnable(CameraActivity cameraActivity, int i3) {
        this.index = i3;
        this.activity = cameraActivity;
    }

    @Override
    public final void run() {
        int i3 = this.index;
        CameraActivity cameraActivity = this.activity;
        switch (i3) {
            case 0:
                // Throws if the stored activity is null, before the permission request.
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                cameraActivity.requestCameraPermission();
                return;
            // Repeats case 0 exactly, so the index value does not change behavior.
            default:
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                cameraActivity.requestCameraPermission();
                return;
        }
    }
}

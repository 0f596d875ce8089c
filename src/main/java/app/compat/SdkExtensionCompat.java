/*
 * Static wrappers over SdkExtensions version queries and window-insets animation control.
 * SdkExtensions and WindowInsetsAnimation first exist in API level 30, and nothing here checks the
 * version, so callers must gate calls on it.
 */
package app.compat;

import android.graphics.Insets;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class SdkExtensionCompat {
    public static int getExtensionVersion33() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU);
    }

    public static int getExtensionVersion1000000() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static int getExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        // The first argument is the lower bound and the second is the upper.
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static WindowInsetsAnimationControlListener asWindowInsetsAnimationControlListener(Object obj) {
        return (WindowInsetsAnimationControlListener) obj;
    }

    public static void noOp() {

    }

    public static void setInsetsAndAlpha(WindowInsetsAnimationController windowInsetsAnimationController, Insets insets) {
        // Alpha 1 keeps content fully opaque, and the progress fraction is reported as 0.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1f, 0f);
    }

    public static void controlWindowInsetsAnimation(
            WindowInsetsController windowInsetsController, int i, CancellationSignal cancellationSignal,
            WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        // Duration -1 and a null interpolator mean the caller drives progress itself through the
        // controller, with no timed animation. i is the insets type mask.
        windowInsetsController.controlWindowInsetsAnimation(i, -1L, null, cancellationSignal,
                windowInsetsAnimationControlListener);
    }

    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }
}

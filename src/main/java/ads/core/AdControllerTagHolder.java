/*
 * Holds one constant string: the simple class name of AdController.
 */
package ads.core;

public abstract class AdControllerTagHolder {
    public static final String TAG = AdController.class.getSimpleName();
}

/*
 * Holds one constant string: the simple class name of AdModule.
 */
package ads.core;

public abstract class AdModuleTagHolder {
    public static final String TAG = AdModule.class.getSimpleName();
}

/*
 * Log tag holding SdkTimeoutTask's simple class name, set when the class loads.
 */
package ads.core;

public abstract class ChartboostTags {
    public static final String TAG;

    static {
        TAG = SdkTimeoutTask.class.getSimpleName();
    }
}

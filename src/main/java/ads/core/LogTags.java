/*
 * Holds one log tag, taken from AdvertisingIdProvider's simple class name.
 */
package ads.core;

public abstract class LogTags {
    public static final String TAG = AdvertisingIdProvider.class.getSimpleName();
}

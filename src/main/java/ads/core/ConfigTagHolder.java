/*
 * Holds a log tag set to ConfigHelper's simple class name.
 */
package ads.core;

public abstract class ConfigTagHolder {
    public static final String tag = ConfigHelper.class.getSimpleName();
}

/*
 * Holds a log tag set to AdIdHelper's simple class name.
 */
package ads.core;

public abstract class TagHolder {
    public static final String tag = AdIdHelper.class.getSimpleName();
}

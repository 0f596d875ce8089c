/*
 * Holds one int constant set to 0 in a static initializer.
 */
package ads.core;

public abstract class IntConstants {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}

/*
 * Exposes ZERO, an int set to 0 by a static initializer.
 */
package ads.core;

public abstract class ZeroDefaults {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}

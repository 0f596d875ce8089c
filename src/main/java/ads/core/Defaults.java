/*
 * Exposes one integer constant, DEFAULT, set to zero at class load.
 */
package ads.core;

public abstract class Defaults {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}

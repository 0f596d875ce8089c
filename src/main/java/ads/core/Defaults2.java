/*
 * Holds one shared integer constant, set to zero in a static initializer.
 */
package ads.core;

public abstract class Defaults2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}

/*
 * Holds one shared integer constant, DEFAULT, set to zero.
 */
package ads.core;

public abstract class Constants {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}

/*
 * Exposes one int constant, DEFAULT_VALUE, set to zero in a static initializer.
 */
package ads.core;

public abstract class Constants2 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

}

/*
 * Holds one int constant, ZERO, set to 0 in a static initializer.
 */
package ads.core;

public abstract class ZeroIntConstants {
	
    public static final int ZERO;

    static {
        ZERO = 0;
    }
    
}

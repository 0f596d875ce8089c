/*
 * Holds one shared boxed false value for callers that need a Boolean object.
 */
package ads.core;

public abstract class BooleanConstants {
	
    public static final Boolean FALSE_VALUE = false;
}

/*
 * Holds a log tag equal to DelayTarget's simple class name.
 */
package ads.core;

public abstract class TagHolder3 {
    public static final String TAG = DelayTarget.class.getSimpleName();
}

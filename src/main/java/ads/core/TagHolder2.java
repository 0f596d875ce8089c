/*
 * Holds a log tag: the simple class name of TempFileFactory, computed once.
 */
package ads.core;

public abstract class TagHolder2 {
    public static final String TAG = TempFileFactory.class.getSimpleName();
}

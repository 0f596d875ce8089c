/*
 * Log tag holding TaggedComponent's simple class name, set when the class loads.
 */
package ads.core;

public abstract class ClassTags {
    public static final String TAG;

    static {
        TAG = TaggedComponent.class.getSimpleName();
    }
}

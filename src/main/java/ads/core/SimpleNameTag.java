/*
 * Exposes TagSource's simple class name as a shared log tag.
 */
package ads.core;

public abstract class SimpleNameTag {

    public static final String TAG = TagSource.class.getSimpleName();
}

/*
 * Holds a log tag string taken from the CacheEvictor class's simple name.
 */
package ads.core;

public abstract class AdTags {
    public static final String tag = CacheEvictor.class.getSimpleName();
}

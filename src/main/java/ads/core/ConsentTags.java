/*
 * Holds a log tag string taken from VideoCompletionListener's simple name.
 */
package ads.core;

public abstract class ConsentTags {
    public static final String tag = VideoCompletionListener.class.getSimpleName();
}

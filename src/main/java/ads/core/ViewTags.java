/*
 * Holds a log tag string taken from RewardController's simple name.
 */
package ads.core;

public abstract class ViewTags {
    public static final String tag = RewardController.class.getSimpleName();
}

/*
 * Holds a log tag string taken from BannerController's simple name.
 */
package ads.core;

public abstract class SessionTags {
    public static final String tag = BannerController.class.getSimpleName();
}

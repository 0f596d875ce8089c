/*
 * Holds a log tag string taken from VideoController's simple name.
 */
package ads.core;

public abstract class ReportTags {
    public static final String tag = VideoController.class.getSimpleName();
}

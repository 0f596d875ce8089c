/*
 * Seven plain constants, ordinals 0 through 6, with no fields or methods.
 */
package ads;

public enum AdSize2 {
    BANNER,
    MREC,
    LEADERBOARD,
    BANNER_SMART,
    INTERSTITIAL,
    REWARDED_VIDEO,
    INSTREAM_VIDEO
}

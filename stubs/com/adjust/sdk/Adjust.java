// Stand-in for Adjust (com.adjust.sdk:adjust-android), not served here: called members only.
package com.adjust.sdk;

/** Attribution and revenue reports stay on the device: nothing is sent. */
public final class Adjust {
    private Adjust() {
    }

    public static void onCreate(AdjustConfig config) {
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
    }
}

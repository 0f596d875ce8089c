/*
 * Holds a fixed width and height, plus impression and click maps and a set of seen keys, which all
 * start empty.
 */
package ads.core;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class TrackingState {

    public final int width;
    public final int height;
    /**
     * Linked collections keep iteration in insertion order for all three containers.
     */
    public final LinkedHashMap impressionsByKey;
    public final LinkedHashMap clicksByKey;
    public final LinkedHashSet seenKeys;

    public TrackingState(int width, int height) {
        this.width = width;
        this.height = height;
        this.impressionsByKey = new LinkedHashMap();
        this.clicksByKey = new LinkedHashMap();
        this.seenKeys = new LinkedHashSet();
    }
}

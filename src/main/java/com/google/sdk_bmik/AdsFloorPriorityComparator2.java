/*
 * Sorts AdsFloorDetail entries so that higher priority values come first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

// Orders items by descending priority.
public final class AdsFloorPriorityComparator2 implements Comparator {
    @Override
    public final int compare(Object t, Object t1) {
        // The arguments are swapped: priorities 4 and 1 become compareValues(1, 4), which is
        // negative, so 4 sorts before 1.
        return ComparisonsKt.compareValues(((AdsFloorDetail) t1).getPriority(), ((AdsFloorDetail) t).getPriority());
    }
}

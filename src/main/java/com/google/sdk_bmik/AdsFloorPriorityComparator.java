/*
 * Orders AdsFloorDetail items so that higher priority values sort ahead of lower ones.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

// Sorts floors by priority, highest first.
public final class AdsFloorPriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped (obj2 first) to reverse the natural order; e.g. priorities 1
        // and 3 give a positive result, so 3 sorts first, and a null priority sorts last.
        return ComparisonsKt.compareValues(((AdsFloorDetail) obj2).getPriority(), ((AdsFloorDetail) obj).getPriority());
    }
}

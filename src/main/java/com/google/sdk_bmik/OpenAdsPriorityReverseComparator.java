/*
 * Sorts OpenAdsLoadedItem entries so that higher priority values come first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

// Orders items by descending priority.
public final class OpenAdsPriorityReverseComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t1) {
        // The arguments are swapped: priorities 6 and 2 become compareValues(2, 6), which is
        // negative, so 6 sorts before 2.
        return ComparisonsKt.compareValues(((OpenAdsLoadedItem) t1).getPriority(), ((OpenAdsLoadedItem) t).getPriority());
    }
}

/*
 * Sorts loaded open-ad items by descending priority by passing the second item's priority first.
 * For example, priorities 1, 3, 2 sort to 3, 2, 1.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class OpenAdsPriorityComparator implements Comparator {
    // Orders items by priority, highest first
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((OpenAdsLoadedItem) second).getPriority(), ((OpenAdsLoadedItem) first).getPriority());
    }
}

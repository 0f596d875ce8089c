/*
 * Comparator that puts loaded open ads with higher priority first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class OpenAdsPriorityComparator2 implements Comparator<OpenAdsLoadedItem> {
    // Sorts by descending priority.
    @Override
    public int compare(OpenAdsLoadedItem o1, OpenAdsLoadedItem o2) {
        // The arguments are swapped to reverse the natural order, so priorities 1, 3, 2 sort as 3,
        // 2, 1.
        return ComparisonsKt.compareValues(o2.getPriority(), o1.getPriority());
    }

}

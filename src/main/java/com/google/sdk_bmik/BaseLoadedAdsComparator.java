/*
 * Compares BaseLoadedAdsDto items by passing the second item's priority first to compareValues, so
 * for priorities 1, 3 and 2 the sorted order is 3, 2, 1.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

// Orders by descending priority.
public final class BaseLoadedAdsComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((BaseLoadedAdsDto) second).getPriority(), ((BaseLoadedAdsDto) first).getPriority());
    }
}

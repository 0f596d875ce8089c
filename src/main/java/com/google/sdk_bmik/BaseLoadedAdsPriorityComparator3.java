/*
 * Orders BaseLoadedAdsDto items by priority, highest first, by passing the second argument before
 * the first to compareValues.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class BaseLoadedAdsPriorityComparator3 implements Comparator {
    // Sorts by descending priority
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((BaseLoadedAdsDto) obj2).getPriority(), ((BaseLoadedAdsDto) obj).getPriority());
    }
}

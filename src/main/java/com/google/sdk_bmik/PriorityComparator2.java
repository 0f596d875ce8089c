/*
 * Orders loaded ad entries by priority, highest first, because it compares the second argument's
 * priority against the first's.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class PriorityComparator2 implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((BaseLoadedAdsDto) second).getPriority(), ((BaseLoadedAdsDto) first).getPriority());
    }
}

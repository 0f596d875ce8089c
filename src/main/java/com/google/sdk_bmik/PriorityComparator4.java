/*
 * Orders loaded-ad DTOs by priority, highest first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class PriorityComparator4 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are swapped to reverse the order: priorities 3 and 1 compare as 1 against 3,
        // so 3 sorts first.
        return ComparisonsKt.compareValues(((BaseLoadedAdsDto) second).getPriority(), ((BaseLoadedAdsDto) first).getPriority());
    }
}

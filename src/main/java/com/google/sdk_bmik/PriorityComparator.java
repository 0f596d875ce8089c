/*
 * Orders loaded-ad items by descending priority because the arguments are swapped; for example,
 * priorities 1 and 5 sort as 5, then 1.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        BaseLoadedAdsDto it = (BaseLoadedAdsDto) obj;
        BaseLoadedAdsDto it2 = (BaseLoadedAdsDto) obj2;
        return ComparisonsKt.compareValues(it2.getPriority(), it.getPriority());
    }
}

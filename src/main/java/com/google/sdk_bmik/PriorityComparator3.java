/*
 * Orders loaded ads by descending priority: compare swaps its arguments, so priorities 1 and 3
 * sort as 3 then 1.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class PriorityComparator3 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((BaseLoadedAdsDto) obj2).getPriority(), ((BaseLoadedAdsDto) obj).getPriority());
    }
}

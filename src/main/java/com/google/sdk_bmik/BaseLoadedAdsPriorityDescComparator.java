/*
 * Orders BaseLoadedAdsDto entries by priority from highest to lowest by comparing the second
 * argument's priority with the first's; for example, 3 sorts before 1.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class BaseLoadedAdsPriorityDescComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((BaseLoadedAdsDto)second).getPriority(), ((BaseLoadedAdsDto)first).getPriority());
    }
}

/*
 * Sorts loaded ads by descending priority by comparing second against first, so an ad of priority
 * 4 comes before one of priority 1.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LoadedAdsPriorityComparator implements Comparator<BaseLoadedAdsDto> {
    @Override
    public final int compare(BaseLoadedAdsDto first, BaseLoadedAdsDto second) {
        return ComparisonsKt.compareValues(second.getPriority(), first.getPriority());
    }
}

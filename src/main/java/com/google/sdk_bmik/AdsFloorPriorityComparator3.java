/*
 * Orders floor details by descending priority: it compares second against first, so for priorities
 * 3 and 5 the 5 sorts first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AdsFloorPriorityComparator3 implements Comparator<AdsFloorDetail> {
    @Override
    public final int compare(AdsFloorDetail first, AdsFloorDetail second) {
        return ComparisonsKt.compareValues(second.getPriority(), first.getPriority());
    }
}

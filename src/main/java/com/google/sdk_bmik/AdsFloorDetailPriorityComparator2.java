/*
 * Orders AdsFloorDetail items by priority, highest first: the arguments are swapped before
 * compareValues, which reverses its natural ascending order.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class AdsFloorDetailPriorityComparator2 implements Comparator {
    // Sorts by descending priority
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((AdsFloorDetail) obj2).getPriority(), ((AdsFloorDetail) obj).getPriority());
    }
}

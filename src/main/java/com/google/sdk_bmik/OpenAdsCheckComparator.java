/*
 * Compares OpenAdsCheckLoadedItem entries by passing the second item's priority first to
 * compareValues, so for priorities 2 and 5 the 5 sorts ahead.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

// Orders by descending priority.
public final class OpenAdsCheckComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((OpenAdsCheckLoadedItem) second).getPriority(), ((OpenAdsCheckLoadedItem) first).getPriority());
    }
}

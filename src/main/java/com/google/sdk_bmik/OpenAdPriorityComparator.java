/*
 * Comparator used to sort loaded open-ad items so that the ones with the highest priority come
 * first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/* Orders loaded open ads by descending priority. */
public final class OpenAdPriorityComparator implements Comparator<OpenAdsLoadedItem> {
    public OpenAdPriorityComparator() {
    }

    @Override
    public int compare(OpenAdsLoadedItem openAdsLoadedItem, OpenAdsLoadedItem openAdsLoadedItem2) {
        // The arguments are swapped, so higher values sort first. For example, priorities 1 and 3
        // give compareValues(3, 1) > 0, which puts the item with 3 ahead. compareValues treats
        // null as lowest, so after the swap any null priority sorts last.
        return ComparisonsKt.compareValues(openAdsLoadedItem2.getPriority(), openAdsLoadedItem.getPriority());
    }
}

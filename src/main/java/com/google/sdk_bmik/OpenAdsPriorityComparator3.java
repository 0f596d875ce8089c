/*
 * Compares two OpenAdsLoadedItem values using only their getPriority results.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/* Orders loaded open ads by descending priority. */
public final class OpenAdsPriorityComparator3 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, so a higher priority sorts first: priorities 1 and 5 end up
        // ordered 5, 1.
        OpenAdsLoadedItem openAdsLoadedItem = (OpenAdsLoadedItem) obj2;
        return ComparisonsKt.compareValues(
                openAdsLoadedItem.getPriority(),
                ((OpenAdsLoadedItem) obj).getPriority());
    }
}

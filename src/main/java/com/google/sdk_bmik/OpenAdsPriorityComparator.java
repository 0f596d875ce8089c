package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class OpenAdsPriorityComparator implements Comparator {
    // Orders items by priority, highest first
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be OpenAdsLoadedItem; anything else throws ClassCastException.
        return u8.a0_2.f0(((OpenAdsLoadedItem) second).getPriority(), ((OpenAdsLoadedItem) first).getPriority());
    }
}

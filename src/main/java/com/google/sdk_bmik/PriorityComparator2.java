package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

public final class PriorityComparator2 implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        // The second object's priority is passed before the first's, the reverse of compare's own
        // argument order.
        return u8.a0_2.f0(((BaseLoadedAdsDto) second).getPriority(), ((BaseLoadedAdsDto) first).getPriority());
    }
}

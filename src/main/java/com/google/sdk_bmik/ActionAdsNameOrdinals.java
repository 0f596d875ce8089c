/*
 * Builds a table once, at class load, indexed by ActionAdsName ordinal. It gives each of six ad
 * actions a case number from 1 to 6, and ordinals not listed stay 0.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

// Maps ActionAdsName ordinals to switch case indices.
public abstract class ActionAdsNameOrdinals {
    public static final int[] $SwitchMap$com$bmik$android$sdk$model$dto$ActionAdsName;

    static {
        int[] ordinals = new int[ActionAdsName.values().length];
        // Each entry is guarded on its own, so a constant absent from the enum at runtime leaves
        // its slot at 0 instead of failing class initialisation.
        try {
            ordinals[ActionAdsName.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionAdsName.NATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionAdsName.REWARDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionAdsName.REWARDED_INTERSTITIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionAdsName.FULL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionAdsName.OPEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bmik$android$sdk$model$dto$ActionAdsName = ordinals;
    }
}

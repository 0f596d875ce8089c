/*
 * Gives a final, concrete form of AbstractAdsListener that adds no behavior of its own; the
 * constructor passes all four arguments unchanged to the parent.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class AdsActionEvent extends AbstractAdsListener {
    public AdsActionEvent(String str, ActionAdsName actionAdsName, String str2, AdsScriptName adsScriptName) {
        super(str, actionAdsName, str2, adsScriptName);
    }
}

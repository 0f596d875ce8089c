/*
 * Supplies a final AbstractAdsListener whose constructor and both show callbacks only forward to
 * the parent. Its behavior therefore matches the parent exactly, while further subclassing and
 * overriding are closed off.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class AdsActionEventWrapper extends AbstractAdsListener {
    public AdsActionEventWrapper(String str, ActionAdsName actionAdsName, String str2, AdsScriptName adsScriptName) {
        super(str, actionAdsName, str2, adsScriptName);
    }

    @Override
    public final void onShowFailed(boolean z) {
        super.onShowFailed(z);
    }

    @Override
    public final void onShowed(boolean z) {
        super.onShowed(z);
    }
}

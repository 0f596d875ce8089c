package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail

/**
 * Receives the remote native config of the in-app custom native ("ik_native_ct_op"): a remote
 * detail replaces the AdMob default held in config, and that detail's ad is preloaded.
 */
class NativeConfigCallback(
    private val config: kotlin.jvm.internal.Ref.ObjectRef<AdsDetail>,
    private val manager: NativeAdsManager,
    private val context: Context
) : (AdsDetail?) -> Unit {
    override fun invoke(detail: AdsDetail?) {
        if (detail != null) {
            config.element = detail
        }
        val activity = context as? Activity ?: return
        manager.preloadNativeAds(activity, "ik_native_ct_op", "ik_native_ct_op", config.element, null)
    }
}

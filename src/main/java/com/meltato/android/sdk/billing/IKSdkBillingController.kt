package com.meltato.android.sdk.billing

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.reflect.TypeToken
import com.meltato.android.sdk.billing.dto.IKSdkBillingDataDto
import com.meltato.android.sdk.core.SDKDataHolder

/**
 * The billing config of the premium screens: the plans a screen offers, as the remote config
 * gives them (a JSON list under "billing_config_<screen>"). Empty when there is no such value,
 * so the screen keeps its own plans.
 */
object IKSdkBillingController {
    @JvmStatic
    fun getListConfigData(screen: String): List<IKSdkBillingDataDto> {
        val json = runCatching { FirebaseRemoteConfig.getInstance().getString("billing_config_$screen") }
            .getOrDefault("")
        @Suppress("UNCHECKED_CAST")
        val plans = SDKDataHolder.getObject(json, object : TypeToken<List<IKSdkBillingDataDto>>() {}.type)
            as List<IKSdkBillingDataDto>?
        return plans ?: emptyList()
    }
}

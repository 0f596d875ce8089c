/*
 * Holds an ad object together with the ad network name.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.model.dto.AdsName

class IkmNativeAdView(
    val adObject: Any? = null,
    val adName: AdsName? = null
)

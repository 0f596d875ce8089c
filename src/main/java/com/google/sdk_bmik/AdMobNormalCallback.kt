package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail

/**
 * Result of an AdMob banner load for a screen: a loaded banner is shown in the container, a
 * failure falls back to the backup banner. The work is [BannerLoadListener]'s.
 */
class AdMobNormalCallback(
    controller: BannerAdsController,
    context: Context,
    screenShow: String,
    listener: ListenerDelegate,
    adLoadCallback: AdLoadCallbackDelegate,
    viewContain: ViewGroup,
    placementName: String,
    adsDetail: AdsDetail,
) : AdLoadListener by BannerLoadListener(
    controller, context, screenShow, listener, adLoadCallback, viewContain, placementName, adsDetail
)

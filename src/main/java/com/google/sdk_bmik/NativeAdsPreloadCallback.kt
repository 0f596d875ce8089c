package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.BannerAdsDto

/**
 * Receives a screen's banner config and preloads that screen's native ad ([NativeAdLoader2]),
 * with no caller waiting on the result.
 */
class NativeAdsPreloadCallback(
    controller: NativeAdsManager,
    context: Context,
    screen: String?,
    trackingScreen: String?
) : (BannerAdsDto?) -> Unit by NativeAdLoader2(controller, context, screen.orEmpty(), trackingScreen.orEmpty(), null)

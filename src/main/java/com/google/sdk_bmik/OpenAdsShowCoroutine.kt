package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.ScreenAds
import ads2.CoreController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listener.AdRequestListener

/** Loads the in-app open-ad details, falling back to the other open ads, and shows an open ad. */
internal suspend fun CoreController.openAdsShowCoroutine(
    activity: Activity,
    timeoutDisplayAd: Long,
    adsPlacement: String,
    adsContext: AdRequestListener
) {
    // The stored details are read on the IO dispatcher. A null repository or a missing row leaves
    // this null.
    var details = getRepository()?.run {
        withContext(Dispatchers.IO) {
            getInAppDetails(ScreenAds.IN_APP.value)
        }
    }
    if (details == null) {
        // The fallback is built from otherOpenAds, and a null adsName becomes an empty string.
        details = OpenAdsItemDetails(
            true,
            otherOpenAds.adsName.orEmpty(),
            otherOpenAds.adUnitId(otherOpenAds.adsName.orEmpty()),
            ScreenAds.IN_APP.value,
        )
    }
    // Nothing is shown when openAdsController is null.
    openAdsController?.showOpenAd(
        activity,
        timeoutDisplayAd,
        adsPlacement,
        details,
        OpenAdShowCallbackWrapper(
            adsContext,
            this,
            Ref.ObjectRef<Activity?>(),
            adsPlacement
        ),
        null,
        false,
        false
    )
}

/** The stored open-ads item of a screen (the in-app one), if the config has one. */
private suspend fun AdsRepository.getInAppDetails(screen: String): OpenAdsItemDetails? =
    queryOpenAds()?.firstOrNull { it.screenName == screen }

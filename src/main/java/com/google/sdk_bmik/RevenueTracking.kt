package com.google.sdk_bmik

import android.app.Activity
import app.ads.events.AbstractEventEncoder
import app.network.AdsController
import com.meltato.android.sdk.model.dto.TrackingEventName

/**
 * Records that the first open ad of the app start was shown, with the network code and format
 * the show reported (the "ad_track" event).
 */
internal fun AdsController.logRevenue(activity: Activity?, adNetwork: Int, format: String) {
    AbstractEventEncoder.trackEvent(
        activity?.applicationContext,
        TrackingEventName.AD_TRACK.value,
        "adNetwork" to adNetwork.toString(),
        "adFormat" to format,
        "adStatus" to "showed"
    )
}

/*
 * Reacts to the consent form closing by checking whether ads may now be requested. On success it
 * tracks the confirmation and calls the pending status callback with true. While the
 * sdk_cmp_status flag is still unset, it also sets the flag and initializes Mobile Ads. Otherwise
 * it tracks the failure and calls the callback with false.
 */
package ads2

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import app.ads.events.AbstractEventEncoder
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.AdsDebugLogger
import kotlin.jvm.internal.Ref

class ConsentFormDismissListener(
    private val consentInfo: ConsentInformation,
    private val activity: Activity,
    private val callback: Ref.ObjectRef<((Boolean) -> Unit)?>,
    private val owner: CoreController
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        val activity = activity
        val consentInformation = consentInfo
        val consentCallback = callback
        if (consentInformation.canRequestAds()) {
            AppLogger.log("cmp check showForm canLoadAd")
            AbstractEventEncoder.trackEvent(activity, "cmp_track", Pair("action", "confirmed"))
            val cb = consentCallback.element
            if (cb != null) {
                cb(true)
            }
            // Clearing the shared Ref after the call means a later dismissal sharing it finds no
            // callback to invoke.
            consentCallback.element = null
            if (!AdsDebugLogger.get("sdk_cmp_status")) {
                AdsDebugLogger.set("sdk_cmp_status", true)
                if (activity != null) {
                    val appContext = AppContextHolder.getInstance().getContext()
                    // The application context from AppContextHolder is preferred, and the activity
                    // is used when it is null.
                    MobileAds.initialize(appContext ?: activity)
                }
            }
        } else {
            AppLogger.log("cmp check showForm disable")
            AbstractEventEncoder.trackEvent(activity, "cmp_track", Pair("action", "confirm_fail"))
            val cb = consentCallback.element
            if (cb != null) {
                cb(false)
            }
            consentCallback.element = null
        }
    }
}

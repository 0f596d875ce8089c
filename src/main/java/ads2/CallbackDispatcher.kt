package ads2

import android.app.Activity
import app.ads.events.AbstractEventEncoder
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.sdk_bmik.AppLogger
import kotlin.jvm.internal.Ref

/**
 * One class serves three callbacks by casting the same six fields to different types. Each
 * instance must be built with the arguments that match the callback that will fire, or a cast
 * fails with ClassCastException. Here only the consent callback remains; the Smaato and Firebase
 * callbacks stand in CallbackDispatcherLibraryKinds.kt, left out of the build.
 */
class CallbackDispatcher(
    private val context: Any,
    private val data: Any,
    private val tracker: Any,
    private val consumer: Any?,
    private val settings: Any,
    private val kind: Int,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        val activity = context as Activity
        val formChecked = data as Ref.BooleanRef
        val consentInfo = tracker as ConsentInformation
        val cmpStatusCallback = consumer as Ref.ObjectRef<((Boolean) -> Unit)?>
        val owner = settings as CoreController
        AppLogger.log("cmp checkForm onUpdate")
        AbstractEventEncoder.trackEvent(activity, "cmp_track", Pair("action", "needed"))
        // The flag is set before the form is loaded, so it records that the check ran even if no
        // form is shown.
        formChecked.element = true
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentFormDismissListener(consentInfo, activity, cmpStatusCallback, owner),
        )
    }
}

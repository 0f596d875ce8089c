package ads2

import app.callbacks3.SplashActionCallback
import com.meltato.android.sdk.core.SDKDataHolder
import com.google.sdk_bmik.SdkStartFinishCallback
import kotlin.jvm.internal.Ref
import translate.all.language.translator.cameratranslator.ui.activities.SplashActivity

object StartupGate {
    @JvmField var sdkReady = false
    @JvmField var formShown = false
    @JvmField var timeoutMs = 1000L
    @JvmField var retryDelayMs = 1000L

    /** Whether the app-open ad may show when the app comes back; off while the user is sent outside. */
    @JvmField var enabled = true

    /** Set when the app comes back to the front from a page it sent the user to; the SDK's start turns [enabled] on again. */
    @JvmField var openedFromOutside = false

    @JvmStatic
    fun initSdk(activity: SplashActivity, onFinish: SplashActionCallback) {
        val callback = Ref.ObjectRef<SplashActionCallback?>()
        callback.element = onFinish
        // A throw from the SDK becomes null here, so it counts the same as the SDK not starting.
        val started = runCatching { SDKDataHolder.FFun.pxxCxxFx(activity, SdkStartFinishCallback(callback)) }.getOrNull()
        // Finish right away when the SDK did not take over the callback
        if (started != true) {
            callback.element?.invoke()
            // Clearing the reference keeps this callback from running a second time.
            callback.element = null
        }
    }
}

package ads2

import app.callbacks3.SplashActionCallback
import com.meltato.android.sdk.core.SDKDataHolder
import com.google.sdk_bmik.jg
import kotlin.jvm.internal.Ref
import translate.all.language.translator.cameratranslator.ui.activities.SplashActivity

object StartupGate {
    var sdkReady = false
    var formShown = false
    var timeoutMs = 1000L
    var retryDelayMs = 1000L

    fun initSdk(activity: SplashActivity, onFinish: SplashActionCallback) {
        val callback = Ref.ObjectRef<SplashActionCallback?>()
        callback.element = onFinish
        // A throw from the SDK becomes null here, so it counts the same as the SDK not starting.
        val started = runCatching { SDKDataHolder.FFun.pxxCxxFx(activity, jg(callback)) }.getOrNull()
        // Finish right away when the SDK did not take over the callback
        if (started != true) {
            callback.element?.invoke()
            // Clearing the reference keeps this callback from running a second time.
            callback.element = null
        }
    }
}

package ads2

import android.app.Application
import android.content.Context
import com.google.sdk_bmik.AdsSdkConfig
import com.google.sdk_bmik.AppStateHolder
import kotlinx.coroutines.launch
import iap.IapConfig

/**
 * Base application class of the ad SDK: the app extends it, gives its in-app purchase config and
 * says whether rewarded ads are on. When the process starts it makes its context reachable for
 * the SDK ([AppContextProvider]), starts the SDK and runs its background set-up.
 */
abstract class AppContextHolder : Application() {

    /** The app's in-app purchase config, which the SDK reads to tell purchases that remove ads. */
    abstract fun configIAPData(): IapConfig

    /** Whether the app shows rewarded ads. */
    open fun enableRewardAd(): Boolean = false

    override fun onCreate() {
        super.onCreate()
        AppContextProvider.attach(this)
        AppStateHolder.initSdk(this, false, false)
        AdsSdkConfig.scope.launch { AppStateHolder.initInBackground(this@AppContextHolder) }
    }

    companion object {
        /** The provider of the application context, under the names its callers use. */
        @JvmField
        val instance: AppContextProvider = AppContextProvider

        @JvmField
        val controller: AppContextProvider = AppContextProvider

        @JvmField
        val provider: AppContextProvider = AppContextProvider

        @JvmStatic
        fun getInstance(): AppContextProvider = AppContextProvider

        @JvmStatic
        fun getContext(): Context? = AppContextProvider.appContext()

        @JvmStatic
        fun getAppContext(): Context? = AppContextProvider.appContext()

        /**
         * Makes sure the provider exists before a view asks it for the activity in front. It is a
         * process-wide object, so touching it creates it.
         */
        @JvmStatic
        fun ensureInitialized() {
            AppContextProvider.instance
        }
    }
}

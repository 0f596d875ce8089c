package ads2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Holds the application context and the activity in front, for SDK code that has no context of
 * its own (ad callbacks, tracking). [AppContextHolder] attaches the application when it starts;
 * the activity in front is followed through the activity lifecycle callbacks.
 */
object AppContextProvider : Application.ActivityLifecycleCallbacks {
    /** The same provider, under the names its callers use. */
    @JvmField
    val instance: AppContextProvider = this

    @JvmField
    val holder: AppContextProvider = this

    @JvmField
    val appContext: AppContextProvider = this

    private var application: Context? = null
    private var currentActivity: WeakReference<Activity>? = null

    /** The SDK application, which also gives the app's in-app purchase config. */
    var adsConfig: AppContextHolder? = null

    fun getSdkConfig(): AppContextHolder? = adsConfig

    /** The application context, or null before the application has started. */
    val context: Context?
        @JvmName("contextOrNull") get() = application

    @JvmStatic
    fun getInstance(): AppContextProvider = this

    /** Keeps the application and follows its activities from now on. */
    fun attach(app: Application) {
        if (application == null) {
            app.registerActivityLifecycleCallbacks(this)
        }
        application = app.applicationContext ?: app
        if (app is AppContextHolder) {
            adsConfig = app
        }
    }

    /** The application context; the application attaches itself when it starts. */
    @JvmStatic
    fun getContext(): Context =
        application ?: throw IllegalStateException("The application has not started yet")

    @JvmStatic
    fun getAppContext(): Context = getContext()

    fun appContext(): Context? = application

    fun context(): Context? = application

    fun applicationContext(): Context = getContext()

    /** The activity in front, or the application context when no activity is shown. */
    fun currentContext(): Context? = currentActivity?.get() ?: application

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity?.get() === activity) {
            currentActivity = null
        }
    }
}

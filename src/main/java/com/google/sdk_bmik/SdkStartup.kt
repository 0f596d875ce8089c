package com.google.sdk_bmik

import ads2.CoreController
import android.content.Context
import android.net.ConnectivityManager

/**
 * The SDK's background start-up steps, run in order by [AppStateHolder.initInBackground].
 */
object SdkStartup {
    /** Creates the SDK's preference editor, which the later steps read. */
    @JvmStatic
    fun prepare() {
        if (PrefsEditor.instance == null) {
            PrefsEditor.instance = PrefsEditor()
        }
    }

    /** Restores the ad config stored by the last run. */
    @JvmStatic
    suspend fun loadConfig(app: SdkApplication) {
        val controller = CoreController.instance ?: return
        FirstInitDataLoader(controller, app).load()
    }

    /** Registers the SDK's connectivity callback, once. */
    @JvmStatic
    fun registerObservers(app: SdkApplication) {
        if (AppStateHolder.networkCallback != null) {
            return
        }
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val callback = NetworkStateCallback(app)
        runCatching {
            manager.registerDefaultNetworkCallback(callback)
            AppStateHolder.connectivityManager = manager
            AppStateHolder.networkCallback = callback
        }
    }

    /** Refreshes the remote config when the app comes back to the foreground. */
    @JvmStatic
    fun onAppForeground(context: Context) {
        val controller = CoreController.instance ?: return
        AdsRefreshCoroutine(controller).run()
    }
}

/*
 * Wraps one SettingsStore behind a shared instance; isInitialized turns true only after init
 * records the application.
 */
package ads.core

import android.app.Application
import android.content.Context

class AppSettings {

    val store = SettingsStore()

    fun getSettings(): AndroidComponent = store.component()

    fun init(context: Context) {
        // Keeps the application-wide context rather than the one passed in, so a passed Activity
        // is not held.
        store.application = context.applicationContext as Application
    }

    fun getPrefs(): ApplicationComponent = store.componentLazy.value

    fun isInitialized(): Boolean = store.application != null

    companion object {
        val instance = AppSettings()
    }
}

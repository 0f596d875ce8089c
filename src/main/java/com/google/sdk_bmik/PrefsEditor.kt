package com.google.sdk_bmik

import android.content.Context
import android.content.SharedPreferences
import ads2.AppContextProvider

/**
 * The ad SDK's own preferences (stored IAP packages, first-ad flags, config timestamps). The
 * process keeps one editor; it opens the preferences of the context it is given, or of the
 * application when none is given.
 */
class PrefsEditor() {
    private var prefs: SharedPreferences? = null

    private fun prefs(): SharedPreferences? {
        if (prefs == null) {
            val context = AppContextProvider.appContext() ?: return null
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }
        return prefs
    }

    fun put(key: String, value: String?) {
        prefs()?.edit()?.putString(key, value)?.apply()
    }

    fun put(key: String, value: Boolean) {
        prefs()?.edit()?.putBoolean(key, value)?.apply()
    }

    fun put(key: String, value: Long) {
        prefs()?.edit()?.putLong(key, value)?.apply()
    }

    fun put(key: String, value: Int) {
        prefs()?.edit()?.putInt(key, value)?.apply()
    }

    fun get(key: String, default: String): String = prefs()?.getString(key, default) ?: default

    fun get(key: String, default: Boolean): Boolean = prefs()?.getBoolean(key, default) ?: default

    fun get(key: String, default: Long): Long = prefs()?.getLong(key, default) ?: default

    fun get(key: String, default: Int): Int = prefs()?.getInt(key, default) ?: default

    fun getBoolean(key: String, default: Boolean): Boolean = get(key, default)

    fun clear() {
        prefs()?.edit()?.clear()?.apply()
    }

    companion object {
        private const val PREFS_NAME = "ads_sdk_prefs"

        /** The process-wide editor; created on first use. */
        @JvmField
        var instance: PrefsEditor? = null

        /** The editor, opened on the given context's preferences when it has none yet. */
        @JvmStatic
        fun getInstance(context: Context? = null): PrefsEditor {
            val editor = instance ?: PrefsEditor().also { instance = it }
            if (context != null && editor.prefs == null) {
                editor.prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            }
            return editor
        }

        fun init(context: Context) {
            getInstance(context)
        }

        fun getString(key: String, default: String): String = getInstance().get(key, default)

        fun putString(key: String, value: String?) = getInstance().put(key, value)

        fun putLong(key: String, value: Long) = getInstance().put(key, value)

        fun getBoolean(key: String, default: Boolean): Boolean = getInstance().get(key, default)

        fun clearData() = getInstance().clear()
    }
}

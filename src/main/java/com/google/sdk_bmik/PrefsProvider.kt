package com.google.sdk_bmik

/**
 * Hands out the ad SDK's preference store ([PrefsEditor]): the stored first-ad timeouts and the
 * remote-config flags are read and written through it.
 */
object PrefsProvider {
    @JvmStatic
    fun getPrefs(): PrefsEditor = PrefsEditor.getInstance()

    @JvmStatic
    fun get(): PrefsEditor = PrefsEditor.getInstance()
}

/*
 * Creates context-level objects for a HolderOwner by integer kind: a raw-resource reader, private
 * SharedPreferences, a preferences wrapper or a handler-backed loader.
 */
package ads.core

import android.content.Context
import android.content.SharedPreferences

class ComponentProvider(val owner: HolderOwner, val kind: Int) : () -> Any? {

    /**
     * Kind 1 opens the "cbPrefs" file; every other kind, including 3 when reached from invoke,
     * opens "cbPrefsTracking".
     */
    fun getPreferences(): SharedPreferences = when (kind) {
        1 -> owner.context.getSharedPreferences(
            "cbPrefs",
            Context.MODE_PRIVATE
        )

        else -> owner.context.getSharedPreferences(
            "cbPrefsTracking",
            Context.MODE_PRIVATE
        )
    }

    override fun invoke(): Any? = when (kind) {
        0 -> RawResourceReader(owner.context.resources)
        1 -> getPreferences()
        2 -> PreferencesHolder(owner.preferences())
        3 -> getPreferences()
        else -> HandlerAdUnitLoader(owner.handler())
    }
}

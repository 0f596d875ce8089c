/*
 * Loads the stored last remote-config time into the shared string and sets the flag when that
 * string is non-blank; a read error keeps the prior value.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class ReadLastConfigTime(
    private val hasConfigRef: Ref.BooleanRef,
    private val lastConfigTimeRef: Ref.ObjectRef<String>,
) : () -> Unit {
    override fun invoke() {
        runCatching {
            lastConfigTimeRef.element = AdsFlags.getString("last_time_get_remote_config_pf", "")
        }
        hasConfigRef.element = !lastConfigTimeRef.element.isBlank()
    }
}

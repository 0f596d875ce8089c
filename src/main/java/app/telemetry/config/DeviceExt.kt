/*
 * Serializable data class wrapping one nested VungleExt object under vungle.
 */
package app.telemetry.config

import kotlinx.serialization.Serializable

@Serializable data class DeviceExt(
    val vungle: VungleExt,
)

/*
 * Serializable settings pairing an integer error log level with a metrics flag.
 */
package app.telemetry.config

import kotlinx.serialization.Serializable

@Serializable data class LogMetricsSettings(
    val errorLogLevel: Int,
    val metricsEnabled: Boolean,
)

package com.google.sdk_bmik

/** The short log call of the SDK's files: one line through [AppLogger]. */
internal fun log(vararg parts: Any?) = AppLogger.log(*parts)

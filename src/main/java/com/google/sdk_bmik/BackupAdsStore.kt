package com.google.sdk_bmik

/**
 * Keeps the backup ad config that last passed its checks, so that the next start can use it
 * before the remote config arrives (read back through [AdsDebugLogger.getBackupAdsJson]).
 */
object BackupAdsStore {
    @JvmStatic
    fun save(json: String) = AdsDebugLogger.setBackupAdsJson(json)
}

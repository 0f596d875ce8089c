package ads.core

import android.util.Log
import kotlinx.coroutines.delay

// Waits out what is left of the timeout, then starts the download.
private suspend fun BannerController.startAfterDelay() {
    val s = settings
    // Example: timeout 5000 ms, 3000 ms since the timestamp, waits 2000 ms; a negative delay
    // returns at once.
    val delayMs = s.timeoutMs() - (System.currentTimeMillis() - s.timestampMs)
    delay(delayMs)
    pendingStart = null

    try {
        startDownload()
    } catch (iae: IllegalStateException) {
        Log.e(DownloadLog.TAG, "Cannot start download", iae)
    }
}

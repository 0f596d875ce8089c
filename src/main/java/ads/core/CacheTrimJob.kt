/*
 * Polls a VideoPlayerController after a 1.5 second delay and resets it once the cached file length
 * equals durationMs or the buffered share exceeds volume; otherwise it launches itself again on
 * the controller's dispatcher and stores that job in the controller.
 */
package ads.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.trimCache(monitor: VideoPlayerController) {
    delay(1500L)

    val cachedSize = monitor.playerLazy.value?.file?.length() ?: 0L
    val totalDuration = monitor.durationMs

    if (cachedSize == totalDuration) {
        monitor.reset()
        return
    }

    val bufferedAmount = cachedSize - monitor.lastPosition
    // For example, 6000 cached, 2000 played and a duration of 10000 give (6000 - 2000) / 10000 =
    // 0.4.
    val progress = bufferedAmount.toFloat() / totalDuration

    if (progress > monitor.volume) {
        monitor.reset()
    } else {
        // Check again after the next delay
        monitor.job = CoroutineScope(monitor.dispatcher).launch { trimCache(monitor) }
    }
}

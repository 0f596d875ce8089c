/*
 * Polls video playback every intervalMillis for as long as its coroutine runs. Each tick converts
 * position and duration from milliseconds to seconds, reports a playbackTime event carrying the
 * position, and forwards both values to the presenter.
 */
package ads.core

import kotlinx.coroutines.delay
import org.json.JSONObject

class PlaybackTimeReporter(@JvmField val intervalMillis: Long, @JvmField val tracker: VideoProgressController) {
    public suspend fun run() {
        while (true) {
            // The loop has no exit condition, so it stops only when the coroutine is cancelled;
            // delay is where that cancellation is seen.
            delay(intervalMillis)
            // With no renderer attached, the whole tick is skipped and the loop simply waits for
            // the next interval.
            val player = tracker.renderer ?: continue
            // Float division keeps fractions, so 2500 ms becomes 2.5 seconds rather than 2.
            val positionSeconds = tracker.videoProgress.currentPositionMillis() / 1000.0f
            val presenter = player as VideoAdPresenter
            val durationSeconds = presenter.videoDurationMillis / 1000.0f
            val eventTracker = presenter.eventTracker
            if (eventTracker != null) {
                val creative = presenter.adView?.creative
                val json = JSONObject()
                json.put("seconds", positionSeconds)
                eventTracker.trackEvent("playbackTime", json.toString(), creative, presenter.location, presenter.adTypeName)
            }
            presenter.onPlaybackProgress(durationSeconds, positionSeconds)
        }
    }
}

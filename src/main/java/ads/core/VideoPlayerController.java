/*
 * Holds playback state for one video asset and resets it on demand. The constructor starts volume
 * at 0.01 and defers creating the player through a lazy initializer. That initializer is built
 * from the shared MediaPlayerFactory, the asset, a temp file factory and the config. reset cancels
 * any running job, zeroes the position and has the listener reload its player and prepare it
 * asynchronously.
 */
package ads.core;

import android.media.MediaPlayer;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class VideoPlayerController {
    public long lastPosition;
    public Job job;
    public final VideoPlayerListener listener;
    public float volume;
    public final CoroutineDispatcher dispatcher;
    public final Lazy playerLazy;
    public final long durationMs;

    public VideoPlayerController(VideoAsset videoAsset, VideoPlayerListener listener, PlayerConfig config,
            CoroutineDispatcher dispatcher) {
        TempFileFactory tempFileFactory = new TempFileFactory();
        MediaPlayerFactory playerFactory = MediaPlayerFactory.INSTANCE;
        this.listener = listener;
        volume = 0.01F;
        this.dispatcher = dispatcher;
        // the last argument selects the initializer variant
        playerLazy = LazyKt.lazy(new LazyInitializer(playerFactory, videoAsset, tempFileFactory, config, 3));
        durationMs = videoAsset.expectedFileSize;
    }

    /** Cancels the running job and prepares the media player again from the start. */
    public void reset() {
        lastPosition = 0L;
        Job currentJob = job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        // Clearing the field after cancelling leaves no reference to a cancelled job.
        job = null;
        VideoPlayerListener playerListener = listener;
        playerListener.resetting = true;
        MediaPlayer player = playerListener.mediaPlayer;
        if (player != null) {
            player.reset();
        }
        playerListener.loadMedia();
        MediaPlayer preparedPlayer = playerListener.mediaPlayer;
        if (preparedPlayer != null) {
            preparedPlayer.prepareAsync();
        }
        // A non-null callbacks object must be a PlayerView, or the cast throws ClassCastException,
        // and its controls are set inactive as the final step.
        PlayerCallbacks callbacks = playerListener.callbacks;
        if (callbacks != null) {
            ((PlayerView) callbacks).controls.setActive(false);
        }
    }
}

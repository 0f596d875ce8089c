package ads.core;

import android.media.MediaPlayer;

public final class VideoPlayerController {
    public long lastPosition;
    public u8.t1_2 job;
    public final VideoPlayerListener listener;
    public float volume;
    public final u8.v_2 dispatcher;
    public final y7.l_2 playerLazy;
    public final long durationMs;

    public VideoPlayerController(VideoAsset videoAsset, VideoPlayerListener listener, PlayerConfig config,
            u8.v_2 dispatcher) {
        TempFileFactory tempFileFactory = new TempFileFactory();
        MediaPlayerFactory playerFactory = MediaPlayerFactory.INSTANCE;
        this.listener = listener;
        // Starts almost muted, at 0.01.
        volume = 0.01F;
        this.dispatcher = dispatcher;
        // the last argument selects the initializer variant
        playerLazy = r5.a_2.H(new LazyInitializer(playerFactory, videoAsset, tempFileFactory, config, 3));
        durationMs = videoAsset.expectedFileSize;
    }

    /** Cancels the running job and prepares the media player again from the start. */
    public void reset() {
        lastPosition = 0L;
        u8.k1_2 currentJob = job;
        if (currentJob != null) {
            // The running job is cancelled before the field is cleared, so it cannot keep running
            // after the reset.
            currentJob.cancel(null);
        }
        job = null;
        VideoPlayerListener playerListener = listener;
        // Set before the player is reset and reloaded, so the listener can tell these events come
        // from a reset.
        playerListener.resetting = true;
        MediaPlayer player = playerListener.mediaPlayer;
        if (player != null) {
            player.reset();
        }
        playerListener.loadMedia();
        // Read again because loadMedia may have replaced the player.
        MediaPlayer preparedPlayer = playerListener.mediaPlayer;
        if (preparedPlayer != null) {
            preparedPlayer.prepareAsync();
        }
        PlayerCallbacks callbacks = playerListener.callbacks;
        if (callbacks != null) {
            ((PlayerView) callbacks).controls.setActive(false);
        }
    }
}

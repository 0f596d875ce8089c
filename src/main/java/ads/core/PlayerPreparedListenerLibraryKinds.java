/*
 * Handles MediaPlayer's prepared event by kind. Kind 0 fits the surface to the video, reports the
 * duration to the player's callback, marks the player prepared, may set the controller's volume,
 * and starts playback if asked. Kind 1 forwards the event to SystemMediaPlayer. Any other kind
 * does nothing.
 */
package ads.core;

import android.media.MediaPlayer;
import android.view.SurfaceView;

import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

/**
 * The kinds of the merged PlayerPreparedListener that only library code constructs (the
 * Chartboost video player and Smaato's SystemMediaPlayer). They reach those SDKs' internals, so
 * this file is left out of the build (see README); the branches stand here as they stood in
 * PlayerPreparedListener.onPrepared.
 */
final class PlayerPreparedListenerLibraryKinds {
    static void onPrepared(int kind, Object owner, MediaPlayer mp) {
        switch (kind) {
            case 0:
                SurfaceVideoPlayer videoPlayer = (SurfaceVideoPlayer) owner;
                int duration = mp.getDuration();
                // With no surface view, both view sizes fall back to 0.
                int viewWidth = videoPlayer.surfaceView != null ? videoPlayer.surfaceView.getWidth() : 0;
                int viewHeight = videoPlayer.surfaceView != null ? videoPlayer.surfaceView.getHeight() : 0;
                MediaPlayer mediaPlayer = videoPlayer.mediaPlayer;
                if (mediaPlayer != null) {
                    SurfaceView surfaceView = videoPlayer.surfaceView;
                    int videoHeight = mediaPlayer.getVideoHeight();
                    MediaPlayer mediaPlayer2 = videoPlayer.mediaPlayer;
                    // If the second read of mediaPlayer is null, the width falls back to 1, while
                    // the height comes from the first read.
                    u8.a0_2.D(surfaceView, mediaPlayer2 != null ? mediaPlayer2.getVideoWidth() : 1, videoHeight, viewWidth, viewHeight);
                }
                VideoPlayerCallback callback = videoPlayer.callback;
                if (callback != null) {
                    ((VideoPlayerEventHandler) callback).onVideoPrepared(duration);
                }
                // The callback runs before prepared is set to true.
                videoPlayer.prepared = true;
                VideoPlayerController videoPlayerController = videoPlayer.controller;
                if (videoPlayerController != null) {
                    long durationMs = videoPlayerController.durationMs;
                    // Both values must be positive, which keeps every divisor non-zero. For
                    // example, durationMs 1000000 gives scaled 1.0, and duration 60000 gives 0.001
                    // / 0.0075 / 8, about 0.0167.
                    if (durationMs > 0 && duration > 0) {
                        float scaled = ((float) durationMs) / 1000000.0f;
                        videoPlayerController.volume = scaled / 1000.0f / (duration / 60000.0f * 0.0075f) / (scaled * 8);
                    }
                }
                // Both paths return, so nothing after the switch runs for kind 0.
                if (videoPlayer.startWhenPrepared) {
                    videoPlayer.start();
                    return;
                }
                return;
            case 1:
                SystemMediaPlayer.c((SystemMediaPlayer) owner, mp);
                return;
        }
    }
}

package ads.core;

import android.media.MediaPlayer;
import android.view.SurfaceView;

import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

import translate.all.language.translator.cameratranslator.dic.dicdetial.DictionaryBrieflyDetailsActivity;

/**
 * kind picks the owner type: 0 is SurfaceVideoPlayer, 1 is SystemMediaPlayer, and any other value
 * is DictionaryBrieflyDetailsActivity. An owner that doesn't match kind throws ClassCastException.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final Object owner;

    public PlayerPreparedListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        switch (this.kind) {
            case 0:
                SurfaceVideoPlayer videoPlayer = (SurfaceVideoPlayer) this.owner;
                int duration = mp.getDuration();
                // With no surface view, the view size passed on is 0 by 0.
                int viewWidth = videoPlayer.surfaceView != null ? videoPlayer.surfaceView.getWidth() : 0;
                int viewHeight = videoPlayer.surfaceView != null ? videoPlayer.surfaceView.getHeight() : 0;
                MediaPlayer mediaPlayer = videoPlayer.mediaPlayer;
                if (mediaPlayer != null) {
                    SurfaceView surfaceView = videoPlayer.surfaceView;
                    int videoHeight = mediaPlayer.getVideoHeight();
                    MediaPlayer mediaPlayer2 = videoPlayer.mediaPlayer;
                    // The video width falls back to 1 if mediaPlayer2 is null.
                    u8.a0_2.D(surfaceView, mediaPlayer2 != null ? mediaPlayer2.getVideoWidth() : 1, videoHeight, viewWidth, viewHeight);
                }
                VideoPlayerCallback callback = videoPlayer.callback;
                if (callback != null) {
                    ((VideoPlayerEventHandler) callback).onVideoPrepared(duration);
                }
                // prepared is set only after the callback has already received the duration.
                videoPlayer.prepared = true;
                VideoPlayerController videoPlayerController = videoPlayer.controller;
                if (videoPlayerController != null) {
                    long durationMs = videoPlayerController.durationMs;
                    // This guard rules out dividing by zero. The formula reduces to 1000 /
                    // duration, because scaled cancels out. For example, a 10000 ms clip gives a
                    // volume of 0.1.
                    if (durationMs > 0 && duration > 0) {
                        float scaled = ((float) durationMs) / 1000000.0f;
                        videoPlayerController.volume = scaled / 1000.0f / (duration / 60000.0f * 0.0075f) / (scaled * 8);
                    }
                }
                // Playback starts here only if start was asked for before prepare finished.
                if (videoPlayer.startWhenPrepared) {
                    videoPlayer.start();
                    return;
                }
                return;
            case 1:
                SystemMediaPlayer.c((SystemMediaPlayer) this.owner, mp);
                return;
            default:
                DictionaryBrieflyDetailsActivity activity = (DictionaryBrieflyDetailsActivity) this.owner;
                int sharedValue = DictionaryBrieflyDetailsActivity.sharedValue;
                MediaPlayer mediaPlayer3 = activity.mediaPlayer;
                // The activity's player starts only if it is still set.
                if (mediaPlayer3 != null) {
                    mediaPlayer3.start();
                    return;
                }
                return;
        }
    }
}

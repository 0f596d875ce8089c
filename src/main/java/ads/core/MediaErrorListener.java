/*
 * MediaPlayer error listener whose errorType picks the handling and decides how owner is cast.
 * Type 0 treats owner as a MediaPlayerController and stops it if active. Every other type passes
 * the error to SystemMediaPlayer.f with owner cast to SystemMediaPlayer, so an owner of the wrong
 * type throws ClassCastException.
 */
package ads.core;

import android.media.MediaPlayer;

import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public MediaErrorListener(Object owner, int errorType) {
        this.errorType = errorType;
        this.owner = owner;
    }

    public final int errorType;
    public final Object owner;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        switch (errorType) {
            case 0: {
                MediaPlayerController this$0 = (MediaPlayerController) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String message = "error: " + i + " extra: " + i2;
                String tag = MediaPlayerLog.TAG;
                Intrinsics.checkNotNullParameter("MediaPlayer error: " + message, "msg");
                if (this$0.active) {
                    this$0.stop();
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // its completion listener.
                return true;
            }
            default:
                return SystemMediaPlayer.f((SystemMediaPlayer) owner, mediaPlayer, i, i2);
        }
    }
}

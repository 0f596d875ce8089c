/*
 * Sends MediaPlayer info callbacks according to kind. Kind 0 treats the owner as a
 * SurfaceVideoPlayer and starts its error handling on specific info codes, and every other kind
 * forwards the call to SystemMediaPlayer.d.
 */
package ads.core;

import android.media.MediaPlayer;

import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

public final class PlayerInfoListener implements MediaPlayer.OnInfoListener {
    public final int kind;
    public final Object owner;

    public PlayerInfoListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        switch (this.kind) {
            case 0:
                SurfaceVideoPlayer videoPlayer = (SurfaceVideoPlayer) this.owner;
                // 804 and 805 are MediaPlayer's audio and video not-playing info codes and -1004
                // is its I/O error; error handling runs only for that combination, and the method
                // returns true in every case.
                if ((what == 805 || what == 804) && extra == -1004) {
                    videoPlayer.handleError();
                }
                return true;
            default:
                return SystemMediaPlayer.d((SystemMediaPlayer) this.owner, player, what, extra);
        }
    }
}

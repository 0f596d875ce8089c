package ads.core;

import android.media.MediaPlayer;

import translate.all.language.translator.cameratranslator.dic.dicdetial.DictionaryBrieflyDetailsActivity;

/**
 * kind picks the owner type: 0 is SurfaceVideoPlayer, 1 is SystemMediaPlayer (both kinds stand in
 * PlayerPreparedListenerLibraryKinds, left out), and any other value is
 * DictionaryBrieflyDetailsActivity. An owner that doesn't match kind throws ClassCastException.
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
            default:
                DictionaryBrieflyDetailsActivity activity = (DictionaryBrieflyDetailsActivity) this.owner;
                int sharedValue = DictionaryBrieflyDetailsActivity.defaultValue;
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

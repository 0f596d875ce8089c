/*
 * Restores the speaker button and frees the player of the dictionary details screen after a
 * pronunciation fails to play.
 */
package app.dictionary.ui;

import android.media.MediaPlayer;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import translate.all.language.translator.cameratranslator.dic.dicdetial.DictionaryBrieflyDetailsActivity;

public final class SpeakerErrorListener implements MediaPlayer.OnErrorListener {
    public final ImageView speakerIcon;
    public final DictionaryBrieflyDetailsActivity activity;

    public SpeakerErrorListener(ImageView speakerIcon, DictionaryBrieflyDetailsActivity activity) {
        this.speakerIcon = speakerIcon;
        this.activity = activity;
    }

    // Resets the speaker icon and releases the player when playback fails
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int defaultValue = DictionaryBrieflyDetailsActivity.defaultValue;
        ImageView imageView = this.speakerIcon;
        Intrinsics.checkNotNullParameter(imageView, "$ivDicSpeaker");
        DictionaryBrieflyDetailsActivity dictionaryBrieflyDetailsActivity = this.activity;
        Intrinsics.checkNotNullParameter(dictionaryBrieflyDetailsActivity, "this$0");
        imageView.setImageResource(2131231890);
        // Releases the activity's stored player rather than the one passed in, then clears the
        // field so a later release attempt finds null.
        MediaPlayer mediaPlayer2 = dictionaryBrieflyDetailsActivity.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        dictionaryBrieflyDetailsActivity.mediaPlayer = null;
        // Returning false reports the error as unhandled, which makes MediaPlayer also call its
        // completion listener if one is set. Because the field is already null, that listener then
        // only resets the icon again.
        return false;
    }
}

/*
 * Restores the speaker button and frees the audio player of the dictionary details screen when a
 * pronunciation finishes playing.
 */
package app.dictionary.ui;

import android.media.MediaPlayer;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import translate.all.language.translator.cameratranslator.dic.dicdetial.DictionaryBrieflyDetailsActivity;

public final class SpeakerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ImageView speakerIcon;
    public final DictionaryBrieflyDetailsActivity activity;

    public SpeakerCompletionListener(ImageView speakerIcon, DictionaryBrieflyDetailsActivity activity) {
        this.speakerIcon = speakerIcon;
        this.activity = activity;
    }

    // Resets the speaker icon and releases the player once playback ends
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int defaultValue = DictionaryBrieflyDetailsActivity.defaultValue;
        ImageView imageView = this.speakerIcon;
        Intrinsics.checkNotNullParameter(imageView, "$ivDicSpeaker");
        DictionaryBrieflyDetailsActivity dictionaryBrieflyDetailsActivity = this.activity;
        Intrinsics.checkNotNullParameter(dictionaryBrieflyDetailsActivity, "this$0");
        // The icon goes back to a fixed drawable resource before the player is freed.
        imageView.setImageResource(2131231890);
        // The player released is the one held by the activity, not the callback's argument.
        // Nulling the field afterwards lets later code see that no playback is active and avoids a
        // second release.
        MediaPlayer mediaPlayer2 = dictionaryBrieflyDetailsActivity.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        dictionaryBrieflyDetailsActivity.mediaPlayer = null;
    }
}

/*
 * Handles the end of audio playback for one row of a phrase list, for two kinds of owner. The
 * action code picks the owner: 0 treats target as a PhraseSentencesActivity, and any other value
 * treats it as a PhraseFragment, so the object passed in must match the code or the cast throws
 * ClassCastException. In both cases the owner clears the playing state of the row at position
 * first. Then its MediaPlayer is reset, so the player must be prepared again before the next
 * playback.
 */
package app.callbacks3;

import android.media.MediaPlayer;

import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity;
import translate.all.language.translator.cameratranslator.ui.fragments.PhraseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int action;
    public final Object target;
    /**
     * Row index handed back to the owner when playback finishes; it is passed on without any range
     * check.
     */
    public final int position;

    public AudioCompletionListener(Object target, int position, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int action = this.action;
        int position = this.position;
        Object target = this.target;
        switch (action) {
            case 0:
                PhraseSentencesActivity phraseSentencesActivity = (PhraseSentencesActivity) target;
                int sentencesIndex = PhraseSentencesActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(phraseSentencesActivity, "this$0");
                phraseSentencesActivity.clearSpeakingState(position);
                phraseSentencesActivity.getMediaPlayer().reset();
                return;
            default:
                PhraseFragment phraseFragment = (PhraseFragment) target;
                int fragmentPosition = PhraseFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(phraseFragment, "this$0");
                phraseFragment.markStopped(position);
                phraseFragment.getMediaPlayer().reset();
                return;
        }
    }
}

/*
 * Page-change callback that stops speech on the page being left, then records the new page index.
 * It finds the previous page's fragment by the tag ViewPager2 assigns, stops its playback at its
 * current position, and stops its TextToSpeech client. It then stores position into pagerPosition,
 * so the next change finds the right fragment.
 */
package app.callbacks3;

import android.speech.tts.TextToSpeech;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseFragment;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity;
import translate.all.language.translator.cameratranslator.ui.fragments.PhraseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PhrasePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PhraseSentencesActivity activity;

    public PhrasePageChangeListener(PhraseSentencesActivity phraseSentencesActivity) {
        this.activity = phraseSentencesActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        PhraseSentencesActivity phraseSentencesActivity = this.activity;
        // ViewPager2 tags its fragments as "f" + page index
        Fragment fragment = phraseSentencesActivity.getSupportFragmentManager().findFragmentByTag("f" + phraseSentencesActivity.pagerPosition);
        // A missing fragment (null) fails instanceof, so only the index is updated.
        if (fragment instanceof BaseFragment) {
            PhraseFragment phraseFragment = (PhraseFragment) fragment;
            phraseFragment.stopPlayback(phraseFragment.currentPosition);
            TextToSpeech textToSpeech = phraseFragment.textToSpeechClient;
            if (textToSpeech == null) {
                // Throws when the fragment's speech client was never assigned, and in that case
                // pagerPosition is not updated.
                Intrinsics.throwUninitializedPropertyAccessException("mTextToSpeechClient");
                throw null;
            }
            textToSpeech.stop();
        }
        // Must stay after the lookup, because pagerPosition still holds the old page above, e.g.
        // moving from page 2 to page 3 stops fragment "f2" and then stores 3.
        phraseSentencesActivity.pagerPosition = position;
    }
}

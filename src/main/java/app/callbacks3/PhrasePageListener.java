/*
 * ViewPager2 callback that stores the selected page index in
 * PhraseSentencesActivity.selectedCategory and logs a screen_active event on each selection.
 */
package app.callbacks3;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;

import kotlin.Pair;

import app.ads.events.AbstractEventEncoder;

import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity;

public final class PhrasePageListener extends ViewPager2.OnPageChangeCallback {
    public final PhraseSentencesActivity activity;

    public PhrasePageListener(PhraseSentencesActivity phraseSentencesActivity) {
        this.activity = phraseSentencesActivity;
    }

    @Override
    public final void onPageSelected(int i3) {
        this.activity.selectedCategory = i3;
        // Arrays.copyOf with length 2 copies both pairs unchanged into the varargs array.
        AbstractEventEncoder.trackCustomEvent("screen_active", Arrays.copyOf(new Pair[]{new Pair("action_type", "layout"), new Pair("action_name", "phrasesDemo")}, 2));
    }
}

/*
 * Robolectric tests of the phrasebook, driving PhraseActivity's categories and its two language
 * sheets. Opening a category starts PhraseSentencesActivity, whose first PhraseFragment page
 * ("f0") lists sentences; tapping a row swaps it for a PhraseSpeakViewHolder that holds the
 * translation, play and favourite buttons. Helpers open screens either through AppStart (kept in
 * launched) or through open (kept in opened). Both are static, shared across tests, and emptied by
 * teardown. Screens load asynchronously, so each helper waits with Device.until on a visible
 * result, and lays lists out by hand before reading their rows. Device.settle comes before any tap
 * that could follow another within a second.
 */
package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import app.binding.ContentBinding;
import app.binding.ItemBinding;
import app.binding.WelnoVelBinding;
import app.ui2.PhraseLanguageAdapter;
import app.ui2.PhraseSpeakViewHolder;
import app.ui2.PhraseViewHolder;
import translate.all.language.translator.cameratranslator.model.LanguageCode;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity;
import translate.all.language.translator.cameratranslator.ui.fragments.PhraseFragment;
import translate.all.language.translator.cameratranslator.ui.fragments.PhraseTranslationLanguageFragment;

/** Phrasebook: phrase languages, categories, the sentences of a category in both languages, favourites. */
@RunWith(RobolectricTestRunner.class)
public class PhrasebookTest {
    @After
    public void stopKoin() {
        if (launched != null) {
            // The launched screens go in front of the directly opened ones. Then destroying from
            // the end closes later screens first: with launched [splash, home, phrases] and opened
            // [sentences], the order is sentences, phrases, home, splash.
            opened.addAll(0, launched.screens);
            launched = null;
        }
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Screens that already finished and were destroyed are skipped, so no controller is
            // paused or destroyed a second time.
            if (!opened.get(i).get().isDestroyed()) {
                opened.get(i).pause().stop().destroy();
            }
        }
        opened.clear();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Lays the list out now, as the next frame would, so that its rows show the adapter's latest state. */
    static RecyclerView laidOut(RecyclerView list) {
        // The size is exact, 1000 by 8000 px; the tall height lets every row of these short lists
        // bind at once. A row that fell beyond 8000 px would not be a child, and tapRow would not
        // find it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        return list;
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(RecyclerView list, String text) {
        laidOut(list);
        // Only bound children are searched, and the first row whose texts contain the text is
        // tapped. If no row matches, the AssertionError names the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppStart.visibleTexts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(text + " not among the rows");
    }

    /** Opens the phrase language sheet from the "from" (source) or "to" (translation) label and returns its list. */
    static RecyclerView languageSheet(PhraseActivity phrases, boolean source) throws InterruptedException {
        // The boolean picks the label: progressView when source is true, opening the "from" sheet;
        // divider when false, opening the translation sheet.
        ContentBinding bar = (ContentBinding) phrases.binding.helper;
        (source ? bar.progressView : bar.divider).performClick();
        Device.until("the language sheet", () -> phrases.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment") != null);
        // Once the fragment exists, idling the main looper lets its list fill before it is
        // returned.
        ShadowLooper.idleMainLooper();
        return ((PhraseTranslationLanguageFragment) phrases.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment")).binding.rvLanguages;
    }

    /** The screens this test opened, closed at its end so that no later test's broadcasts reach them. */
    static final List<ActivityController<?>> opened = new ArrayList<>();
    static AppStart launched;

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        // setup() takes the activity through create, start and resume. Recording the controller
        // lets teardown destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    static PhraseActivity phrases() throws InterruptedException {
        // The categories load only once online. The wait on "Greetings" confirms the default
        // English phrases are showing.
        Device.online(true);
        PhraseActivity phrases = open(new Intent(ApplicationProvider.getApplicationContext(), PhraseActivity.class), PhraseActivity.class);
        Device.until("the categories", () -> AppStart.visibleTexts(phrases).contains("Greetings"));
        return phrases;
    }

    /** From the first run's language screen (its language as chosen) home, then to the phrasebook, once the category shows. */
    static PhraseActivity fromHome(AppStart start, String category) throws Exception {
        // launched is set before anything can fail, so teardown still closes the AppStart's
        // screens if a later step throws.
        launched = start;
        MainActivity home = HomeTest.home(start);
        Device.settle();
        // The phrases button starts PhraseActivity, and follow opens it as the top screen.
        home.mainContent.viewPhrases.performClick();
        start.follow();
        PhraseActivity phrases = (PhraseActivity) start.top();
        Device.until("the categories", () -> AppStart.visibleTexts(phrases).contains(category));
        return phrases;
    }

    /** Taps the category and opens the sentences screen that it starts; returns its first page once filled. */
    static PhraseFragment openCategory(PhraseActivity phrases, String category) throws InterruptedException {
        // A tap within a second of the last one is ignored; the category opens after the interstitial.
        Device.settle();
        // The spacer binding holds the category list, hence the cast.
        tapRow((RecyclerView) phrases.binding.spacer, category);
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the intent is kept in a
        // one-element array that the lambda can write to, rather than read a second time.
        Device.until("the sentences screen", () -> (started[0] = shadowOf(phrases).getNextStartedActivity()) != null);
        assertEquals(PhraseSentencesActivity.class.getName(), started[0].getComponent().getClassName());
        // The sentences screen is built from the started intent itself, so it gets the category's
        // extras.
        PhraseSentencesActivity sentences = open(started[0], PhraseSentencesActivity.class);
        // The wait has three parts: the "f0" page must exist, its binding must be set, and its
        // list must have rows. Reading rows before the binding is set would fail.
        Device.until("the sentences", () -> sentences.getSupportFragmentManager().findFragmentByTag("f0") != null
                && ((PhraseFragment) sentences.getSupportFragmentManager().findFragmentByTag("f0")).binding != null
                && rows((PhraseFragment) sentences.getSupportFragmentManager().findFragmentByTag("f0")).getChildCount() > 0);
        return (PhraseFragment) sentences.getSupportFragmentManager().findFragmentByTag("f0");
    }

    static RecyclerView rows(PhraseFragment page) {
        // The list is laid out again on each call, so holders looked up by position match the
        // adapter's latest state.
        return laidOut((RecyclerView) page.binding.content);
    }

    /** Taps the row at the position, which opens it: the sentence with its translation. */
    static WelnoVelBinding openRow(PhraseFragment page, int position) throws InterruptedException {
        ((ItemBinding) ((PhraseViewHolder) rows(page).findViewHolderForAdapterPosition(position)).binding).subtitleText.performClick();
        // The tap replaces the row's holder. The wait ends once the holder at that position is a
        // PhraseSpeakViewHolder, which carries the open row's binding.
        Device.until("the open row", () -> rows(page).findViewHolderForAdapterPosition(position) instanceof PhraseSpeakViewHolder);
        return (WelnoVelBinding) ((PhraseSpeakViewHolder) rows(page).findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void phraseLanguageCategorySentencesAndFavourite() throws Exception {
        // Registering es-ES with the text-to-speech shadow lets the play button set that voice,
        // which the test checks later.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es", "ES"));
        PhraseActivity phrases = fromHome(AppStart.launch(), "Greetings");
        assertTrue(AppStart.visibleTexts(phrases).toString(), AppStart.visibleTexts(phrases).containsAll(Arrays.asList("English", "Spanish", "Greetings", "Travel", "Food")));

        tapRow(languageSheet(phrases, true), "French (FR)");
        // Switching the source to French replaces the category names: "Greetings" becomes
        // "Salutations".
        Device.until("the French categories", () -> AppStart.visibleTexts(phrases).contains("Salutations"));
        assertTrue(AppStart.visibleTexts(phrases).toString(), AppStart.visibleTexts(phrases).containsAll(Arrays.asList("French", "Spanish", "Voyage", "Nourriture")));
        assertFalse(AppStart.visibleTexts(phrases).contains("Greetings"));
        // settle lets the first sheet's work finish before the translation sheet is opened.
        Device.settle();
        tapRow(languageSheet(phrases, false), "Spanish (ES)");
        Device.until("the sheet to close", () -> phrases.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment") == null);

        PhraseFragment page = openCategory(phrases, "Salutations");
        PhraseSentencesActivity sentences = (PhraseSentencesActivity) page.requireActivity();
        // Salutations opens with category id 1.
        assertEquals(1, sentences.catId);
        assertTrue(AppStart.visibleTexts(sentences).toString(), AppStart.visibleTexts(sentences).containsAll(Arrays.asList("Bases", "Présentations", "Bonjour", "Bonne nuit")));
        // A tap opens the row: the sentence with its translation.
        WelnoVelBinding open = openRow(page, 2);
        assertEquals("Bonne nuit", open.tvPhraseText.getText().toString());
        assertEquals("Buenas noches", open.tvPhraseTranslation.getText().toString());
        // Play speaks the translation with the Spanish (ES) voice.
        open.ivPlayPhraseTrans.performClick();
        // The spoken text is read from the last synthesizeToFile call on the page's text-to-speech
        // client.
        ShadowTextToSpeech speech = shadowOf(page.getMTextToSpeechClient());
        assertEquals("Buenas noches", speech.getLastSynthesizeToFileText());
        assertEquals(new Locale("es", "ES"), speech.getCurrentLanguage());

        // The favourite button toggles. This first click saves and shows the "Saved" toast.
        open.ivFavPhrase.performClick();
        Device.until("the saved favourite", () -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        // The favourite is read back when the category opens again: its row carries the mark.
        PhraseFragment again = openCategory(phrases, "Salutations");
        // The new screen shows this category's pages once, not the last screen's pages besides.
        assertEquals(2, ((PhraseSentencesActivity) again.requireActivity()).binding.tabLayout.getTabCount());
        View mark = ((ItemBinding) ((PhraseViewHolder) rows(again).findViewHolderForAdapterPosition(2)).binding).badgeView;
        assertEquals(View.VISIBLE, mark.getVisibility());
        // Position 1 carries no mark, so only the saved sentence is marked.
        assertEquals(View.GONE, ((ItemBinding) ((PhraseViewHolder) rows(again).findViewHolderForAdapterPosition(1)).binding).badgeView.getVisibility());

        // The binding of the first sentences screen is still usable, since teardown closes screens
        // only at the end. A second click removes the favourite.
        open.ivFavPhrase.performClick();
        Device.until("the removed favourite", () -> "Removed from favorites".equals(ShadowToast.getTextOfLatestToast()));
        PhraseFragment third = openCategory(phrases, "Salutations");
        assertEquals(View.GONE, ((ItemBinding) ((PhraseViewHolder) rows(third).findViewHolderForAdapterPosition(2)).binding).badgeView.getVisibility());
    }

    @Test
    public void translationSheetLeavesOutTheSourceAndSetsTheTranslation() throws Exception {
        PhraseActivity phrases = phrases();
        RecyclerView list = languageSheet(phrases, false);
        List<String> offered = new ArrayList<>();
        for (LanguageCode language : ((PhraseLanguageAdapter) list.getAdapter()).getItems()) {
            offered.add(language.getCode());
        }
        // Every language but the phrases' own (English, US) is offered as the translation.
        assertFalse(offered.contains("en-US"));
        // The sheet offers 42 languages, the source en-US left out.
        assertEquals(42, list.getAdapter().getItemCount());
        tapRow(list, "German");
        Device.until("the sheet to close", () -> phrases.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment") == null);
        assertTrue(AppStart.visibleTexts(phrases).toString(), AppStart.visibleTexts(phrases).containsAll(Arrays.asList("English", "German", "Greetings")));
        // The stored value is the code "de", not the row's label "German", under
        // "phrase_trans_lang_code" in the "TranslateApp" preferences.
        assertEquals("de", phrases.getSharedPreferences("TranslateApp", Context.MODE_PRIVATE).getString("phrase_trans_lang_code", null));

        PhraseFragment page = openCategory(phrases, "Greetings");
        // In the English Greetings list, position 1 is "Good morning".
        WelnoVelBinding open = openRow(page, 1);
        assertEquals("Good morning", open.tvPhraseText.getText().toString());
        assertEquals("Guten Morgen", open.tvPhraseTranslation.getText().toString());
    }

    /**
     * The app's language sets the phrase language: with Danish the phrasebook opens in Danish. Every
     * language of the sheets has phrases: Swedish shows its categories, Japanese its translations.
     */
    @Test
    public void appLanguageSetsThePhraseLanguageAndEveryLanguageHasPhrases() throws Exception {
        AppStart start = AppStart.launch();
        // Picking Danish on the first-run language screen sets the app language. fromHome then
        // waits for a Danish category name.
        tapRow(start.top().findViewById(R.id.rvLanguageChose), "Danish");
        PhraseActivity phrases = fromHome(start, "Hilsner");
        assertTrue(AppStart.visibleTexts(phrases).toString(), AppStart.visibleTexts(phrases).containsAll(Arrays.asList("Danish", "Hilsner", "Rejser", "Mad")));

        tapRow(languageSheet(phrases, true), "Swedish");
        Device.until("the Swedish categories", () -> AppStart.visibleTexts(phrases).containsAll(Arrays.asList("Hälsningar", "Resor", "Mat")));
        Device.settle();
        // Japanese is chosen as the translation after Swedish became the source, so the open row
        // pairs the two.
        tapRow(languageSheet(phrases, false), "Japanese");
        Device.until("the sheet to close", () -> phrases.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment") == null);
        PhraseFragment page = openCategory(phrases, "Hälsningar");
        assertTrue(AppStart.visibleTexts(page.requireActivity()).toString(), AppStart.visibleTexts(page.requireActivity()).containsAll(Arrays.asList("Hej", "God natt")));
        WelnoVelBinding open = openRow(page, 2);
        assertEquals("God natt", open.tvPhraseText.getText().toString());
        assertEquals("おやすみなさい", open.tvPhraseTranslation.getText().toString());
    }

    @Test
    public void searchFiltersCategoriesAndBackClosesItFirst() throws Exception {
        PhraseActivity phrases = phrases();
        // overlayLeft opens the search field. "TRA" matching "Travel" shows that the filter
        // ignores case.
        phrases.binding.overlayLeft.performClick();
        TextView query = (TextView) phrases.binding.editText;
        query.setText("TRA");
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.visibleTexts(phrases).contains("Travel"));
        assertFalse(AppStart.visibleTexts(phrases).contains("Greetings"));
        query.setText("zzz");
        ShadowLooper.idleMainLooper();
        // When no category matches "zzz", the group view is shown.
        assertEquals(View.VISIBLE, phrases.binding.group.getVisibility());

        // The first back clears the query and restores every category, leaving the screen open.
        phrases.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(phrases.isFinishing());
        assertEquals("", query.getText().toString());
        assertTrue(AppStart.visibleTexts(phrases).toString(), AppStart.visibleTexts(phrases).containsAll(Arrays.asList("Greetings", "Travel", "Food")));
        Device.online(false);
        // With the search closed and the device offline, back finishes the screen.
        phrases.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(phrases.isFinishing());
    }
}

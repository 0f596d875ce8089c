/*
 * Tests the language sheet from home's language bar and from the text translation screen's bar.
 * The static helpers open the sheet by tapping a panel and pick a language by search then click,
 * and they read what a list shows and the stored language codes. Several are used by other tests.
 * A pick is checked three ways: in what the screens show, in the "Translate from" and "Translate
 * to" preferences, and in the next translation. Translation and waiting go through
 * TranslateTextTest's helpers.
 */
package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetDialogue;

/** The language sheet (LanguageSelectionSheetDialogue), opened from home and from the text screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Taps the language panel and returns the sheet that it opens. */
    static LanguageSelectionSheetDialogue open(FragmentActivity screen, View panel) {
        Device.settle();
        panel.performClick();
        Device.settle();
        // The sheet is found by its fragment tag "add_photo_dialog_fragment", used as it stands.
        return (LanguageSelectionSheetDialogue) screen.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment");
    }

    /** The names that the list shows, as laid out. */
    static List<String> rows(RecyclerView list) {
        // Walks only the list's laid-out children, so rows scrolled out of view are not returned.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.addAll(texts(list.getChildAt(i)));
        }
        return names;
    }

    /**
     * Collects, depth first, the text of each TextView that is shown; a hidden view or a view
     * under a hidden parent adds nothing.
     */
    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** Searches for the name and taps the row that shows it. */
    static void pick(LanguageSelectionSheetDialogue sheet, String name) {
        // Filtering first brings the wanted row into the laid-out part of the list, where click
        // can find it.
        sheet.binding.etSearch.setText(name);
        Device.settle();
        // Fails with the language's name when no row with that exact text could be clicked.
        assertTrue("no row " + name, click(sheet.binding.rvLanguages, name));
        Device.settle();
    }

    static boolean click(View view, String text) {
        // The text must match exactly; "Catal" would not match "Catalan".
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            // performClick returns false when no click listener handled it, so a caller may keep
            // searching later siblings.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // False when nothing under the view matched and handled the click.
        return false;
    }

    static String pref(Context context, String key) {
        // Null when the key has never been stored.
        return context.getSharedPreferences("TranslateApp", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void targetPickedAtHomeIsUsedForTranslation() throws Exception {
        AppStart start = AppStart.launch();
        MainActivity home = HomeTest.home(start);
        // On home the divider view inside the language selector is the panel that opens the sheet.
        LanguageSelectionSheetDialogue sheet = open(home, home.mainContent.languageSelector.divider);
        assertTrue(sheet.getDialog().isShowing());
        assertEquals("English", sheet.binding.tvSourceLanguage.getText().toString());
        assertEquals("Spanish", sheet.binding.tvTargetLanguage.getText().toString());
        // No pick has been made yet, so the recent-languages group is not shown.
        assertFalse(sheet.binding.grpRecentLanguages.isShown());
        pick(sheet, "Catalan");
        // A pick closes the sheet, so it no longer has a dialog.
        assertNull(sheet.getDialog());
        assertTrue(AppStart.visibleTexts(home).containsAll(Arrays.asList("English", "Catalan")));
        // The target is stored as the language code, "ca" for Catalan.
        assertEquals("ca", pref(home, "Translate to"));

        // The pick is offered again among the recent languages.
        LanguageSelectionSheetDialogue again = open(home, home.mainContent.languageSelector.divider);
        assertEquals("Catalan", again.binding.tvTargetLanguage.getText().toString());
        // The recents list now holds exactly the one language picked.
        assertEquals(Arrays.asList("Catalan"), rows(again.binding.rvRecentLanguages));
        again.binding.ivClose.performClick();
        Device.settle();
        assertNull(again.getDialog());

        // A direct click is used here, so the tap helper's check for a single started screen is
        // skipped.
        home.mainContent.textTranslateView.performClick();
        start.follow();
        TranslationDetailActivity screen = (TranslationDetailActivity) start.top();
        // The text screen opens with the pair picked at home, and no output is shown yet.
        assertEquals(Arrays.asList("English", "Catalan", "Paste", "Translate"), AppStart.visibleTexts(screen));
        // The Catalan target chosen at home is used for the translation.
        assertEquals("bon dia", TranslateTextTest.translate(screen, "good morning"));
    }

    /** Each side's list leaves out the other side's language; a search without a match says so. */
    @Test
    public void listsLeaveOutTheOtherSidesLanguage() throws Exception {
        MainActivity home = HomeTest.home(AppStart.launch());
        LanguageSelectionSheetDialogue sheet = open(home, home.mainContent.languageSelector.divider);
        // "ish" matches English and Spanish, but the target list leaves out English because it is
        // the source.
        sheet.binding.etSearch.setText("ish");
        Device.settle();
        assertTrue(rows(sheet.binding.rvLanguages).contains("Spanish"));
        assertFalse(rows(sheet.binding.rvLanguages).contains("English"));

        // Switching the sheet to the source side clears the search field.
        sheet.binding.tvSourceLanguage.performClick();
        Device.settle();
        assertEquals("", sheet.binding.etSearch.getText().toString());
        sheet.binding.etSearch.setText("ish");
        Device.settle();
        // Now the roles are reversed: English is listed and Spanish, the target, is left out.
        assertTrue(rows(sheet.binding.rvLanguages).contains("English"));
        assertFalse(rows(sheet.binding.rvLanguages).contains("Spanish"));

        sheet.binding.etSearch.setText("zzz");
        Device.settle();
        // With no match, the no-result text is shown in place of the list.
        assertTrue(sheet.binding.tvNoResult.isShown());
        assertFalse(sheet.binding.rvLanguages.isShown());
    }

    /** On the text screen a new target translates the shown text again; swap turns the pair around. */
    @Test
    public void pickOnTheTextScreenTranslatesAgainAndSwapTurnsThePair() throws Exception {
        AppStart start = AppStart.launch();
        TranslationDetailActivity screen = TranslateTextTest.textScreen(start);
        assertEquals("buenos días", TranslateTextTest.translate(screen, "good morning"));
        // secondPanel is the target side of the text screen's bar.
        pick(open(screen, screen.mBinding.languageBar.secondPanel), "Catalan");
        TranslateTextTest.await(() -> screen.mBinding.tvOutput.getText().toString().equals("bon dia"));
        // The new target translates the shown input again without a tap on Translate.
        assertEquals(Arrays.asList("English", "Catalan", "good morning", "bon dia", "Full screen"), AppStart.visibleTexts(screen));
        TranslateTextTest.await(() -> TranslateTextTest.history(screen).size() == 2);
        // Each history entry holds the text, the translation and the two language codes, so the
        // second entry records the re-translation to Catalan.
        assertEquals(Arrays.asList("good morning", "bon dia", "en", "ca"), TranslateTextTest.history(screen).get(1));

        screen.mBinding.languageBar.swapButton.performClick();
        Device.settle();
        // Swap turns the languages round and moves the output "bon dia" into the input, and the
        // old output is hidden.
        assertEquals(Arrays.asList("Catalan", "English", "bon dia", "Translate"), AppStart.visibleTexts(screen));
        assertEquals("ca", pref(screen, "Translate from"));
        assertEquals("en", pref(screen, "Translate to"));
        // Translating the swapped pair sends "bon dia" from Catalan to English.
        screen.mBinding.btnTranslate.performClick();
        TranslateTextTest.await(() -> screen.mBinding.tvOutput.isShown());
        assertEquals("good morning", screen.mBinding.tvOutput.getText().toString());

        // Back home, which the text screen covered: its bar shows the pair chosen there.
        ActivityController<?> home = null;
        // Keeps the last MainActivity controller in the list of started screens, which is the home
        // under the text screen.
        for (ActivityController<?> controller : start.screens) {
            home = controller.get() instanceof MainActivity ? controller : home;
        }
        // Home is paused and stopped before the text screen finishes, then restarted and resumed,
        // as when a covering screen closes.
        home.pause().stop();
        screen.finish();
        home.restart().resume();
        MainActivity shown = (MainActivity) home.get();
        // Home's bar shows the source in titleText and the target in bodyText, so the swapped pair
        // reads Catalan then English.
        assertEquals("Catalan", shown.mainContent.languageSelector.titleText.getText().toString());
        assertEquals("English", ((TextView) shown.mainContent.languageSelector.bodyText).getText().toString());
    }
}

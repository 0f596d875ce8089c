package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import androidx.test.core.app.ApplicationProvider;

import com.helper.language.utilitiess.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localservices.LocalServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import translate.all.language.translator.cameratranslator.dic.dicdetial.DictionaryBrieflyDetailsActivity;
import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity;
import translate.all.language.translator.cameratranslator.dic.fav.WelnoVelActivity;

/** English dictionary: suggestions, a word's meanings from the local WordNet server, bookmarks and recents. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    /** The screens this test opened, closed at its end so that no later test's broadcasts reach them. */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void stopKoin() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        GlobalContext.INSTANCE.stopKoin();
        // Each test is a new app process: the last tap's time starts over with the clock.
        Constants.mLastClickTime = 0L;
    }

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The dictionary screen as the home tile opens it, online or not, with the app on the local dictionary server. */
    static DicsInputDataActivity dictionary(boolean online) throws Exception {
        LocalServices.useForApp();
        Device.online(online);
        return open(new Intent(ApplicationProvider.getApplicationContext(), DicsInputDataActivity.class), DicsInputDataActivity.class);
    }

    /** Types the word and presses the keyboard's search key, as the user does. */
    static void search(DicsInputDataActivity screen, String word) throws InterruptedException {
        Device.settle();
        screen.binding.searchInput.setText(word);
        screen.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Opens the search screen's menu and taps its bookmarks or its recent words item. */
    static WelnoVelActivity fromMenu(DicsInputDataActivity screen, boolean bookmarks) throws InterruptedException {
        Device.settle();
        screen.binding.cameraButton.performClick();
        Device.settle();
        View item = bookmarks ? screen.getContentBinding().lottieView : screen.getContentBinding().divider;
        item.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(WelnoVelActivity.class.getName(), started.getComponent().getClassName());
        return open(started, WelnoVelActivity.class);
    }

    /** Types the start of a word and returns the suggestions that drop down for it. */
    static List<Object> suggestions(AutoCompleteTextView input, String start) throws InterruptedException {
        input.setText(start);
        List<Object> words = new ArrayList<>();
        Device.until("suggestions for " + start, () -> {
            words.clear();
            ListAdapter shown = input.getAdapter();
            for (int i = 0; input.isPopupShowing() && i < shown.getCount(); i++) {
                words.add(shown.getItem(i));
            }
            return !words.isEmpty() && words.stream().allMatch(word -> word.toString().startsWith(start));
        });
        return words;
    }

    @Test
    public void searchedWordShowsItsMeaningsAndIsBookmarked() throws Exception {
        DicsInputDataActivity screen = dictionary(true);
        AutoCompleteTextView input = screen.binding.searchInput;
        input.requestFocus();
        // The word list spans the alphabet.
        assertEquals(Arrays.asList("hour", "hours", "house"), suggestions(input, "hou"));
        assertTrue(suggestions(input, "wa").containsAll(Arrays.asList("walk", "want", "water")));

        search(screen, "house");
        Intent[] started = new Intent[1];
        Device.until("the word's screen", () -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals("house", started[0].getStringExtra("data"));
        DictionaryBrieflyDetailsActivity details = open(started[0], DictionaryBrieflyDetailsActivity.class);
        Device.until("the meanings", () -> AppStart.visibleTexts(details).contains("noun: house"));
        assertTrue(AppStart.visibleTexts(details).toString(), AppStart.visibleTexts(details).contains("verb: house"));

        details.binding.logo.performClick();
        assertEquals("Add to favorites", ShadowToast.getTextOfLatestToast());
        // Back on the search screen, its menu opens the bookmarks, then the recent words.
        WelnoVelActivity bookmarks = fromMenu(screen, true);
        assertEquals("Favourite", bookmarks.getIntent().getStringExtra("screen"));
        Device.until("the bookmark", () -> AppStart.visibleTexts(bookmarks.favFragment.requireView()).contains("house"));
        // Shared from the bookmarks, the word's pronunciation comes without its slashes.
        bookmarks.favFragment.getBinding().recyclerView.getChildAt(0).performLongClick();
        bookmarks.binding.selectAllIcon.performClick();
        Intent shared = shadowOf(bookmarks).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).matches("(?s).*\nhouse\n\n[^/\n]+\n\n.*"));
        WelnoVelActivity recents = fromMenu(screen, false);
        assertEquals("Recent", recents.getIntent().getStringExtra("screen"));
        Device.until("the recent word", () -> AppStart.visibleTexts(recents.historyFragment.requireView()).contains("house"));
        // A second tap on the word's bookmark takes it off the bookmarks again.
        details.binding.logo.performClick();
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        Device.until("the bookmark to go", () -> !AppStart.visibleTexts(bookmarks.favFragment.requireView()).contains("house"));
        Device.until("the recent word on the search screen", () -> AppStart.visibleTexts(screen.binding.recyclerView).contains("house"));
    }

    @Test
    public void searchNeedsTheNetworkAndAKnownWord() throws Exception {
        DicsInputDataActivity screen = dictionary(false);
        search(screen, "house");
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.binding.searchInput.isEnabled());

        Device.online(true);
        search(screen, "qzxv");
        assertTrue("input is locked while the search runs", !screen.binding.searchInput.isEnabled());
        Device.until("the answer", () -> screen.binding.searchInput.isEnabled());
        assertEquals("No meaning found for this word", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.binding.progressBar.getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}

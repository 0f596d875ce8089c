/*
 * Checks the home screen: where each tile leads, the drawer's language and save switch, the
 * offline panel and the back sequence. The static home and tap helpers are shared by the other
 * test classes. home passes the first-run language screen and brings the network up. tap lets the
 * click guard pass, clicks and returns the single intent that click started, or null when nothing
 * started. Tests that need no set-up of their own launch the app directly. Each test stops Koin
 * afterwards.
 */
package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity;
import translate.all.language.translator.cameratranslator.ui.activities.ChooseAppLanguageActivity;
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.FavTranslationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;
import translate.all.language.translator.cameratranslator.views.ratingbar.ScaleRatingBar;

/** Home (MainActivity): the tiles, the drawer, the offline panel and the way out. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** First run: the launcher, the language screen's OK, then home with the network up. */
    static MainActivity home(AppStart start) throws Exception {
        ((ChooseAppLanguageActivity) start.top()).binding.footer.performClick();
        // After OK on the language screen, follow moves to the screen it started, so start.top()
        // is home.
        start.follow();
        MainActivity home = (MainActivity) start.top();
        // The network is set up here because tiles stay disabled while offline, as the offline
        // test shows.
        Device.online(true);
        return home;
    }

    /** Taps the view once its one-second guard has passed, and returns the one screen it starts. */
    static Intent tap(Activity screen, View view) {
        // Settling before the click lets the click guard left by any earlier tap run out.
        Device.settle();
        view.performClick();
        Device.settle();
        // Null when the click started nothing; tests use that to prove that a disabled tile does
        // nothing.
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Catches a single tap that launches two screens.
        assertNull("a second screen started", shadowOf(screen).getNextStartedActivity());
        return next;
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        AppStart start = AppStart.launch();
        MainActivity home = home(start);
        // The six labels must all be shown; other texts may appear as well.
        assertTrue(AppStart.visibleTexts(home).containsAll(java.util.Arrays.asList(
                "Enter text", "Camera translation", "Conversation translation", "Phrases", "History", "Search a word")));
        Intent text = tap(home, home.mainContent.textTranslateView);
        assertEquals(TranslationDetailActivity.class.getName(), text.getComponent().getClassName());
        // The text tile and the mic tile open the same screen and differ only in the boolean
        // extra, "input" or "recordAudio".
        assertTrue(text.getBooleanExtra("input", false));
        Intent voice = tap(home, home.mainContent.micView);
        assertEquals(TranslationDetailActivity.class.getName(), voice.getComponent().getClassName());
        assertTrue(voice.getBooleanExtra("recordAudio", false));
        assertEquals(ConversationActivity.class.getName(), tap(home, home.mainContent.conversationView).getComponent().getClassName());
        // The conversation label opens the same screen as the conversation tile.
        assertEquals(ConversationActivity.class.getName(), tap(home, home.mainContent.conversationLabel).getComponent().getClassName());
        assertEquals(PhraseActivity.class.getName(), tap(home, home.mainContent.viewPhrases).getComponent().getClassName());
        assertEquals(HistoryActivity.class.getName(), tap(home, home.mainContent.historyView).getComponent().getClassName());
        assertEquals(FavTranslationActivity.class.getName(), tap(home, home.mainContent.favoriteView).getComponent().getClassName());
        assertEquals(DicsInputDataActivity.class.getName(), tap(home, home.mainContent.dictionaryView).getComponent().getClassName());
        assertEquals(PremiumActivity.class.getName(), tap(home, home.mainContent.premiumView).getComponent().getClassName());
        // Unpaid, the camera tile offers premium first; the camera follows when it closes.
        Intent camera = tap(home, home.mainContent.cameraView);
        assertEquals(PremiumActivity.class.getName(), camera.getComponent().getClassName());
        // The extra tells the premium screen that the camera should open after it.
        assertTrue(camera.getBooleanExtra("isOpenCamera", false));

        // A photo copied in another app leaves no text to paste. Back in the app, the window gets
        // the focus again (as on a device; Robolectric's resume doesn't give it), then the network
        // returns: each clipboard check keeps the tile off, and a tap opens nothing.
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The app is sent to the background before the clip is set, so the clip is copied as if in
        // another app.
        start.leave();
        // A clip whose only item is a content URI with MIME type image/jpeg has no text to paste.
        clipboard.setPrimaryClip(new ClipData("photo", new String[] {"image/jpeg"}, new ClipData.Item(Uri.parse("content://media/external/images/media/1"))));
        start.comeBack();
        // Finds home's controller among the started screens and gives home window focus by hand.
        start.screens.stream().filter(screen -> screen.get() == home).findFirst().get().windowFocusChanged(true);
        Device.settle();
        assertFalse(home.mainContent.pasteView.isEnabled());
        // Taking the network down and back up causes a further clipboard check, which must also
        // leave paste disabled.
        Device.online(false);
        Device.online(true);
        assertFalse(home.mainContent.pasteView.isEnabled());
        // With paste disabled, tap returns null because no intent was started.
        assertNull(tap(home, home.mainContent.pasteView));

        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "good morning"));
        Intent paste = tap(home, home.mainContent.pasteView);
        assertEquals(TranslationDetailActivity.class.getName(), paste.getComponent().getClassName());
        // The pasted clipboard text reaches the text screen as the "text" extra.
        assertEquals("good morning", paste.getStringExtra("text"));
    }

    @Test
    public void drawerChangesTheAppLanguageAndTheSaveSwitch() throws Exception {
        AppStart start = AppStart.launch();
        MainActivity home = home(start);
        DrawerLayout drawer = (DrawerLayout) home.binding.drawerLayout;
        // Opens the drawer through the menu tile; the drawer must then be open on the navigation
        // view.
        tap(home, home.mainContent.menuView);
        assertTrue(drawer.isDrawerOpen(NavigationView.class.cast(home.binding.navView)));

        NavigationView nav = (NavigationView) home.binding.navView;
        // Invoking the menu item directly flips the save-conversation switch without a tap on the
        // drawer row.
        nav.getMenu().performIdentifierAction(R.id.nav_save_conversation, 0);
        // The default of true means this only passes if false was actually stored under
        // "save_conversation".
        assertFalse(home.getSharedPreferences("TranslateApp", Context.MODE_PRIVATE).getBoolean("save_conversation", true));

        // Settles before the next menu action so that it is not lost to the click guard of the one
        // before.
        Device.settle();
        nav.getMenu().performIdentifierAction(R.id.nav_select_language, 0);
        start.follow();
        ChooseAppLanguageActivity languages = (ChooseAppLanguageActivity) start.top();
        // Opening the language screen also closes the drawer.
        assertFalse(drawer.isDrawerOpen(nav));
        RecyclerView rows = languages.findViewById(R.id.rvLanguageChose);
        // Only rows that are laid out are searched, so German must be among the first children of
        // the list.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("German".equals(((TextView) row.findViewById(R.id.tvLanguageName)).getText().toString())) {
                row.performClick();
            }
        }
        languages.binding.footer.performClick();
        // OK restarts home; start.top() is a new MainActivity, read as again.
        start.follow();
        MainActivity again = (MainActivity) start.top();
        // The current app language is shown in the language item's action view, not in its title.
        TextView label = ((NavigationView) again.binding.navView).getMenu().findItem(R.id.nav_select_language).getActionView().findViewById(R.id.tvAppLanguage);
        assertEquals("German", label.getText().toString());
        // Home and its drawer now show the app's German texts.
        assertTrue(AppStart.visibleTexts(again).toString(), AppStart.visibleTexts(again).containsAll(java.util.Arrays.asList(
                "Kameraübersetzung", "Gesprächsübersetzung", "Verlauf")));
        // The menu title itself is also translated.
        assertEquals("App-Sprache", ((NavigationView) again.binding.navView).getMenu().findItem(R.id.nav_select_language).getTitle().toString());
    }

    @Test
    public void offlinePanelCoversTheTilesUntilTheNetworkReturns() throws Exception {
        MainActivity home = home(AppStart.launch());
        // The offline panel is an included layout, reached through its root view.
        View panel = home.mainContent.noInternetLayout.getRoot();
        assertEquals(View.GONE, panel.getVisibility());

        Device.online(false);
        // Going offline shows the panel and disables the tiles, so a tap on favourites starts
        // nothing.
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertFalse(home.mainContent.textTranslateView.isEnabled());
        assertNull(tap(home, home.mainContent.favoriteView));
        // btnSettings is looked up by id inside the panel; it opens the system settings action,
        // whose value is "android.settings.SETTINGS".
        Intent settings = tap(home, home.findViewById(R.id.btnSettings));
        assertEquals("android.settings.SETTINGS", settings.getAction());

        Device.online(true);
        assertEquals(View.GONE, panel.getVisibility());
        // Back online, the panel hides and the tiles are enabled again.
        assertTrue(home.mainContent.textTranslateView.isEnabled());
    }

    @Test
    public void backOffersRatingFirstThenTheExitSheet() throws Exception {
        MainActivity home = home(AppStart.launch());
        // The first back press offers the rating sheet, not the exit sheet.
        home.getOnBackPressedDispatcher().onBackPressed();
        Device.settle();
        BottomSheetDialog rate = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        ((ScaleRatingBar) rate.findViewById(R.id.ratingBar)).setRating(3);
        // Rating 3 and pressing rate closes the sheet and shows the thank-you toast.
        rate.findViewById(R.id.btnRate).performClick();
        assertFalse(rate.isShowing());
        assertEquals(home.getString(R.string.thank_you_for_rating), ShadowToast.getTextOfLatestToast());

        // After rating, back opens the exit sheet that home keeps and returns from
        // getExitAdDialog().
        home.getOnBackPressedDispatcher().onBackPressed();
        BottomSheetDialog exit = home.getExitAdDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.tapExitCancel).performClick();
        assertFalse(exit.isShowing());
        // Cancel only closes the sheet; home keeps running.
        assertFalse(home.isFinishing());

        home.getOnBackPressedDispatcher().onBackPressed();
        // The same sheet instance is reused, and its exit button finishes home.
        exit.findViewById(R.id.tapExitApp).performClick();
        assertTrue(home.isFinishing());
    }
}

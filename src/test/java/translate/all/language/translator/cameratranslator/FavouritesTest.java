/*
 * Drives the favourites screen through the whole app under Robolectric, starting from home after
 * the first-run language screen. Each test first translates two phrases so that history holds them
 * newest first. It then stars rows on the history text tab and opens favourites from the home tile
 * to read its rows. The star, row and translations helpers reach rows through their
 * HistoryViewHolder bindings, so only positions that are laid out can be read. Koin's global
 * context is stopped after each test so that the next launch can start it again.
 */
package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;
import app.ui2.HistoryViewHolder;

import java.util.ArrayList;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import translate.all.language.translator.cameratranslator.ui.activities.FavTranslationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;
import translate.all.language.translator.cameratranslator.ui.fragments.ConfirmationDialogueFragment;
import translate.all.language.translator.cameratranslator.ui.fragments.TranslationFragment;

/**
 * Favourites: translations starred in history are listed, newest first; a row opens again, its
 * star takes it off the list, and clear-all takes every one off while history keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Shared by the tests and the open helpers; set fresh before each test.
     */
    private AppStart start;
    private MainActivity home;

    @Before
    public void home() throws Exception {
        // Each test gets its own launch, so favourites and history begin empty.
        start = AppStart.launch();
        home = HomeTest.home(start);
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void starredTranslationsAreListedOpenedAndUnstarred() throws Exception {
        HistoryTest.translate(start, home, "good morning");
        HistoryTest.translate(start, home, "thank you very much");
        // History lists newest first, so after these two translations position 0 is "thank you
        // very much" and position 1 is "good morning".
        HistoryActivity history = openHistory();
        // The text tab's page is found by the tag "f" followed by the tab index, 0 here.
        RecyclerView historyRows = ((TranslationFragment) history.getSupportFragmentManager().findFragmentByTag("f0")).binding.recyclerView;
        // Stars position 1, "good morning", so favourites should hold only its translation "buenos
        // días".
        star(historyRows, 1);
        assertEquals(history.getString(R.string.add_to_favorites), ShadowToast.getTextOfLatestToast());
        history.finish();

        FavTranslationActivity favourites = openFavourites();
        // The binding's dividerBottom view is the favourites list, which is why it is cast to
        // RecyclerView.
        RecyclerView rows = (RecyclerView) favourites.mFavTransBinding.dividerBottom;
        assertEquals(List.of("buenos días"), translations(rows));
        assertEquals(View.VISIBLE, favourites.mFavTransBinding.titleText.getVisibility());

        // Only the started intent is checked here; the detail screen is not followed, so
        // favourites stays on top for the unstar step.
        row(rows, 0).itemLayout.performClick();
        Device.settle();
        Intent detail = shadowOf(favourites).getNextStartedActivity();
        assertEquals(TranslationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes both the source text and its translation as extras, which lets the detail
        // screen show them without translating again.
        assertEquals("good morning", detail.getStringExtra("text"));
        assertEquals("buenos días", detail.getStringExtra("translation"));

        // Unstarring on the favourites screen removes the row at once, and star() waits for the
        // count to drop.
        star(rows, 0);
        assertEquals(favourites.getString(R.string.fav_removed), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), translations(rows));
        // With no rows left, guideline is shown and titleText, the clear-all control, is hidden.
        assertEquals(View.VISIBLE, favourites.mFavTransBinding.guideline.getVisibility());
        assertEquals(View.GONE, favourites.mFavTransBinding.titleText.getVisibility());
    }

    /** Clear all asks first, then empties the list; history keeps the translations. */
    @Test
    public void clearAllEmptiesFavouritesAndKeepsHistory() throws Exception {
        HistoryTest.translate(start, home, "good morning");
        HistoryTest.translate(start, home, "thank you very much");
        HistoryActivity history = openHistory();
        RecyclerView historyRows = ((TranslationFragment) history.getSupportFragmentManager().findFragmentByTag("f0")).binding.recyclerView;
        // Both rows are starred, and favourites keeps history's newest-first order: "muchas
        // gracias" then "buenos días".
        star(historyRows, 0);
        star(historyRows, 1);
        history.finish();

        FavTranslationActivity favourites = openFavourites();
        RecyclerView rows = (RecyclerView) favourites.mFavTransBinding.dividerBottom;
        assertEquals(List.of("muchas gracias", "buenos días"), translations(rows));
        // Tapping titleText asks for confirmation before anything is cleared, so the list still
        // has two rows here.
        favourites.mFavTransBinding.titleText.performClick();
        Device.settle();
        // The tag contains two spaces between "Dialogue" and "Fragment" and must match exactly.
        ConfirmationDialogueFragment dialog = (ConfirmationDialogueFragment) favourites.getSupportFragmentManager().findFragmentByTag("Confirm Dialogue  Fragment");
        ((View) dialog.binding.subtitleText).performClick();
        // The list empties asynchronously, so the test waits on the adapter's count instead of
        // asserting at once.
        ConversationTest.waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(List.of(), translations(rows));
        favourites.finish();

        history = openHistory();
        historyRows = ((TranslationFragment) history.getSupportFragmentManager().findFragmentByTag("f0")).binding.recyclerView;
        // Clearing favourites only drops the star: both translations are still in history, in the
        // same order.
        assertEquals(List.of("muchas gracias", "buenos días"), translations(historyRows));
    }

    private HistoryActivity openHistory() throws Exception {
        // The returned history screen is read from start.top() after the tap has opened its
        // intent.
        start.open(HomeTest.tap(home, home.mainContent.historyView));
        Device.settle();
        return (HistoryActivity) start.top();
    }

    private FavTranslationActivity openFavourites() throws Exception {
        start.open(HomeTest.tap(home, home.mainContent.favoriteView));
        Device.settle();
        return (FavTranslationActivity) start.top();
    }

    /** Taps the row's star and waits until the change is stored and told. */
    private static void star(RecyclerView rows, int position) throws Exception {
        // The count is taken before the tap because the favourites case waits for it to fall below
        // this value.
        int before = rows.getAdapter().getItemCount();
        // Clearing old toasts makes the history case wait for the toast this tap causes, not an
        // earlier one.
        ShadowToast.reset();
        row(rows, position).viewFav.performClick();
        // Starred in history, the toast follows the stored change; unstarred here, the row leaves.
        ConversationTest.waitFor(() -> rows.getContext() instanceof FavTranslationActivity
                ? rows.getAdapter().getItemCount() < before : ShadowToast.getTextOfLatestToast() != null);
        // A final settle lets the list rebind before rows are read again.
        Device.settle();
    }

    private static ListItemBinding row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // only pass visible positions.
        return ((HistoryViewHolder) rows.findViewHolderForAdapterPosition(position)).binding;
    }

    /**
     * Reads every adapter position in order, so the result is the list's order, newest first.
     */
    private static List<String> translations(RecyclerView rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            texts.add(row(rows, i).tvPhraseTranslation.getText().toString());
        }
        return texts;
    }
}

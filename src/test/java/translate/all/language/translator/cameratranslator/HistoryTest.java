/*
 * Covers the history screen's two tabs, text translations on tab 0 and saved conversations on tab
 * 1, by driving the real app from home. Translations are made through the static translate helper,
 * which FavouritesTest also uses. Conversations are made through ConversationTest's speak and
 * leave, and the tests then open history from its home tile. Rows are read and clicked through the
 * row helper, which picks the view holder type by tab. Deletion always goes through selection mode
 * and the confirm dialog in confirmDelete.
 */
package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ConversationViewHolder;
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

import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;
import translate.all.language.translator.cameratranslator.ui.fragments.ConfirmationDialogueFragment;
import translate.all.language.translator.cameratranslator.ui.fragments.ConversationFragment;
import translate.all.language.translator.cameratranslator.ui.fragments.TranslationFragment;

/**
 * History: the text tab lists what was translated, newest first, and the conversation tab the
 * saved conversations; a row opens again, and rows are selected and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Set before each test by home(); every helper that opens a screen uses it.
     */
    private AppStart start;
    private MainActivity home;

    @Before
    public void home() throws Exception {
        start = AppStart.launch();
        home = HomeTest.home(start);
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void translationsAppearOpenAndAreDeleted() throws Exception {
        // Two translations give two rows, the later one listed first.
        translate(start, home, "good morning");
        translate(start, home, "thank you very much");
        HistoryActivity history = open();
        TranslationFragment page = (TranslationFragment) page(history, 0);
        assertEquals(List.of("muchas gracias", "buenos días"), column(page.binding.recyclerView));

        // Position 1 is the older row, "good morning", so the detail screen must show it with
        // "buenos días".
        row(page.binding.recyclerView, 1).itemLayout.performClick();
        // Moves on to the screen the click started, so start.top() is the detail screen.
        start.follow();
        TranslationDetailActivity detail = (TranslationDetailActivity) start.top();
        assertTrue(AppStart.visibleTexts(detail).containsAll(List.of("good morning", "buenos días")));
        detail.finish();

        // A long press selects the row; delete asks first, then removes only the selected row.
        row(page.binding.recyclerView, 1).itemLayout.performLongClick();
        Device.settle();
        // The title counts the selection: one long-pressed row gives "1 " followed by the
        // text_selected string.
        assertEquals("1 " + history.getString(R.string.text_selected), history.binding.titleText.getText().toString());
        confirmDelete(history, page.binding.recyclerView);
        assertEquals(List.of("muchas gracias"), column(page.binding.recyclerView));
        assertEquals(history.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast());
        // Deleting also ends selection mode.
        assertFalse(history.selectionMode);
    }

    /**
     * A saved conversation opens with its messages and goes on where it stopped; leaving it
     * updates its row. Back first only leaves selection mode; the selected row is then deleted and
     * the tab says it is empty.
     */
    @Test
    public void conversationsOpenGoOnAndAreDeleted() throws Exception {
        // A conversation is made first so the conversation tab has one row.
        start.open(HomeTest.tap(home, home.mainContent.conversationView));
        ConversationActivity talk = (ConversationActivity) start.top();
        ConversationTest.speak(talk, talk.binding.btnSpeakUser1, "good morning");
        ConversationTest.leave(talk);

        HistoryActivity history = open();
        // Switches straight to the conversation tab without a smooth scroll, then settles so that
        // page "f1" can be looked up.
        history.binding.pager.setCurrentItem(1, false);
        Device.settle();
        ConversationFragment page = (ConversationFragment) page(history, 1);
        // A conversation row shows the translation of its latest message, "buenos días" after one
        // message.
        assertEquals(List.of("buenos días"), column(page.binding.recyclerView));
        row(page.binding.recyclerView, 0).itemLayout.performClick();
        start.follow();
        ConversationActivity again = (ConversationActivity) start.top();
        Device.settle();
        assertTrue(AppStart.visibleTexts(again).containsAll(List.of("good morning", "buenos días")));
        // Going on in the reopened conversation adds a message to the same saved conversation
        // rather than starting a new one.
        ConversationTest.speak(again, again.binding.btnSpeakUser1, "thank you very much");
        ConversationTest.leave(again);
        Device.settle();
        // The same page's list now shows the newer message's translation, so there is still one
        // row.
        assertEquals(List.of("muchas gracias"), column(page.binding.recyclerView));

        row(page.binding.recyclerView, 0).itemLayout.performLongClick();
        Device.settle();
        assertTrue(history.selectionMode);
        // While rows are selected, back only leaves selection mode, and the history screen stays
        // open.
        history.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(history.selectionMode);
        assertFalse(history.isFinishing());
        Device.settle();

        // The row is selected again because back has cleared the earlier selection.
        row(page.binding.recyclerView, 0).itemLayout.performLongClick();
        Device.settle();
        confirmDelete(history, page.binding.recyclerView);
        assertEquals(List.of(), column(page.binding.recyclerView));
        // With the last conversation gone, the tab shows the no_conversations text.
        assertTrue(AppStart.visibleTexts(history).contains(history.getString(R.string.no_conversations)));
    }

    /** Types the text on the text translation screen, translates it and goes back home once it is saved. */
    static void translate(AppStart start, MainActivity home, String text) throws Exception {
        // Each call opens a new text screen from the home tile.
        start.open(HomeTest.tap(home, home.mainContent.textTranslateView));
        TranslationDetailActivity detail = (TranslationDetailActivity) start.top();
        detail.mBinding.etInput.setText(text);
        detail.mBinding.btnTranslate.performClick();
        // savedId turning non-zero is taken as the sign that the translation has been stored;
        // finishing sooner could lose the history row.
        ConversationTest.waitFor(() -> detail.savedId != 0);
        // Finishing and settling return to home, so translate can be called again straight away.
        detail.finish();
        Device.settle();
    }

    private HistoryActivity open() throws Exception {
        start.open(HomeTest.tap(home, home.mainContent.historyView));
        HistoryActivity history = (HistoryActivity) start.top();
        Device.settle();
        return history;
    }

    /** Taps the delete icon and the dialog's confirm button, then waits for the rows to go. */
    private static void confirmDelete(HistoryActivity history, RecyclerView rows) throws Exception {
        // Taken before the taps; the wait below needs the count to fall under it.
        int before = rows.getAdapter().getItemCount();
        // dividerTop is the delete icon in the history title bar.
        history.binding.dividerTop.performClick();
        Device.settle();
        ConfirmationDialogueFragment dialog = (ConfirmationDialogueFragment) history.getSupportFragmentManager().findFragmentByTag("delete");
        // The dialog's subtitleText view acts as the confirm button.
        dialog.binding.subtitleText.performClick();
        ConversationTest.waitFor(() -> rows.getAdapter().getItemCount() < before);
        Device.settle();
    }

    private static Fragment page(HistoryActivity history, int tab) {
        // Page fragments are tagged "f" plus the tab index, for example "f1" for conversations.
        return history.getSupportFragmentManager().findFragmentByTag("f" + tab);
    }

    private static app.binding.ListItemBinding row(RecyclerView rows, int position) {
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        // Tab 0 rows use HistoryViewHolder and tab 1 rows use ConversationViewHolder; both expose
        // a ListItemBinding.
        return holder instanceof HistoryViewHolder ? ((HistoryViewHolder) holder).binding : ((ConversationViewHolder) holder).binding;
    }

    /** The translation that each row shows. */
    private static List<String> column(RecyclerView rows) {
        // Reads positions 0 up to the adapter's count, so every row must be laid out to be read.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(rows, i).tvPhraseTranslation).getText().toString());
        }
        return texts;
    }
}

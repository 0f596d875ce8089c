package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.language.utils.AppExtensionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;

/**
 * Conversation: two speakers take turns at their microphones; what each says (handed back by the
 * speech recognizer) is translated into the other's language by the local server, shown, read
 * aloud, and the conversation is saved when the screen is left.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    private final AppStart app = new AppStart();

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void bothSpeakersAreTranslatedReadAloudAndSaved() throws Exception {
        AppStart start = AppStart.launch();
        MainActivity home = HomeTest.home(start);
        start.open(HomeTest.tap(home, home.mainContent.conversationView));
        ConversationActivity talk = (ConversationActivity) start.top();
        assertTrue(AppStart.visibleTexts(talk).containsAll(List.of("Tap a microphone and speak", "English", "Spanish")));
        // The device has a Spanish voice and no English one.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));

        assertEquals("en", speak(talk, talk.binding.btnSpeakUser1, "good morning"));
        assertTrue(AppStart.visibleTexts(talk).containsAll(List.of("good morning", "buenos días")));
        assertFalse(AppStart.visibleTexts(talk).contains("Tap a microphone and speak"));
        assertEquals(List.of("buenos días"), shadowOf(talk.textToSpeech).getSpokenTextList());

        assertEquals("es", speak(talk, talk.binding.btnSpeakUser2, "muchas gracias"));
        assertTrue(AppStart.visibleTexts(talk).containsAll(List.of("muchas gracias", "thank you very much")));
        assertEquals(talk.getString(R.string.speech_output_is_not_available), ShadowToast.getTextOfLatestToast());

        leave(talk);
        assertEquals(Activity.RESULT_OK, shadowOf(talk).getResultCode());
        assertEquals(List.of("English - Spanish", "muchas gracias", "thank you very much"), savedConversations());
    }

    /**
     * A pair that the server can't translate: the server's error is shown and no message is
     * added; left with nothing said, the screen saves nothing.
     */
    @Test
    public void untranslatablePairShowsTheErrorAndSavesNothing() throws Exception {
        AppExtensionsKt.createRecentStore(ApplicationProvider.getApplicationContext()).putString2("Translate to", "fr");
        ConversationActivity talk = open();
        assertTrue(AppStart.visibleTexts(talk).contains("French"));
        speak(talk, talk.binding.btnSpeakUser1, "good morning");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("400"));
        assertTrue(talk.getMessages().isEmpty());

        leave(talk);
        assertEquals(Collections.singletonList(talk.getString(R.string.no_conversations)), savedConversations());
    }

    /** With the drawer's save switch off, leaving the screen stores nothing. */
    @Test
    public void saveSwitchOffKeepsTheConversationOutOfHistory() throws Exception {
        AppExtensionsKt.createRecentStore(ApplicationProvider.getApplicationContext()).putBoolean2("save_conversation", false);
        ConversationActivity talk = open();
        speak(talk, talk.binding.btnSpeakUser1, "good morning");
        assertTrue(AppStart.visibleTexts(talk).contains("buenos días"));
        leave(talk);
        assertEquals(Collections.singletonList(talk.getString(R.string.no_conversations)), savedConversations());
    }

    private ConversationActivity open() throws Exception {
        Device.online(true);
        app.open(new Intent(ApplicationProvider.getApplicationContext(), ConversationActivity.class));
        return (ConversationActivity) app.top();
    }

    /**
     * Taps the speaker's microphone, answers the recognizer's request with the text, and waits for
     * the translation to come back; returns the language that the recognizer was asked to hear.
     */
    static String speak(ConversationActivity talk, View microphone, String said) throws Exception {
        Device.settle();
        int before = talk.getMessages().size();
        ShadowToast.reset();
        microphone.performClick();
        Intent asked = shadowOf(talk).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        ArrayList<String> results = new ArrayList<>(List.of(said));
        shadowOf(talk).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
        waitFor(() -> talk.getMessages().size() > before || ShadowToast.getTextOfLatestToast() != null);
        Device.settle();
        return asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE);
    }

    /** Presses back and waits until the screen has saved and finished. */
    static void leave(ConversationActivity talk) throws Exception {
        talk.getOnBackPressedDispatcher().onBackPressed();
        waitFor(talk::isFinishing);
        Device.settle();
    }

    /** The texts that the history screen's conversation tab shows. */
    private List<String> savedConversations() throws Exception {
        app.open(new Intent(ApplicationProvider.getApplicationContext(), HistoryActivity.class));
        HistoryActivity history = (HistoryActivity) app.top();
        history.binding.pager.setCurrentItem(1, false);
        Device.settle();
        return AppStart.visibleTexts(history.getSupportFragmentManager().findFragmentByTag("f1").requireView());
    }

    /** Lets time pass, real time too (translation and saving run on other threads), until done holds; 30 s at most. */
    static void waitFor(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }
}

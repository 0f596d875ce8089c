/*
 * Robolectric tests that drive text translation from the home screen to the result, the saved
 * history row and the full-screen view. Each test launches the app through AppStart, reaches the
 * detail screen from a home tile or a built intent, and then polls with await until the output
 * appears. The history helper reads the Room table with raw SQL, so rows can be checked without
 * going through the screen. Koin's global context is shared by every test in the process, so it is
 * stopped after each one.
 */
package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.speech.RecognizerIntent;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationFullScreenActivity;

/** Text translation (TranslationDetailActivity, TranslationFullScreenActivity) through the local Apertium server. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTextTest {
    /**
     * Starting a Koin context that is already started throws, so stopping it here lets the next
     * test's application start it again.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Lets time pass until the condition holds, for at most 30 seconds of real time. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, not Robolectric's clock, so the wait is bounded even
        // though the looper's clock jumps ahead.
        long end = System.currentTimeMillis() + 30_000;
        // On timeout the loop just ends without failing, and the caller's next assertion reports
        // the state it found.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round advances the main looper's clock by 100 ms and runs the tasks that fall
            // due. Each round also sleeps at least 20 ms of real time, so 30 s allow at most about
            // 1500 rounds, which is about 150 s of looper time.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The real sleep gives background threads, such as the translation request, time to
            // finish and post their result to the main thread.
            Thread.sleep(20);
        }
    }

    /** Home, then the "Enter text" tile: the detail screen that it opens. */
    static TranslationDetailActivity textScreen(AppStart start) throws Exception {
        MainActivity home = HomeTest.home(start);
        // Lets the home screen's pending work finish before the tile is tapped.
        Device.settle();
        home.mainContent.textTranslateView.performClick();
        // The tap only records the started intent; follow is what turns it into the top screen,
        // which is why top() can then be cast to the detail screen.
        start.follow();
        return (TranslationDetailActivity) start.top();
    }

    /** Types the text, taps Translate and waits for the translation to show. */
    static String translate(TranslationDetailActivity screen, String text) throws InterruptedException {
        screen.mBinding.etInput.setText(text);
        screen.mBinding.btnTranslate.performClick();
        // Both checks are needed, so that text sitting in a hidden output view does not count as a
        // shown translation.
        await(() -> screen.mBinding.tvOutput.getText().length() > 0 && screen.mBinding.tvOutput.isShown());
        return screen.mBinding.tvOutput.getText().toString();
    }

    /** The history rows: text, translation, source and target codes. */
    static List<List<String>> history(TranslationDetailActivity screen) {
        List<List<String>> rows = new ArrayList<>();
        // The database is reached through the view model's repository, so the query sees the same
        // Room database the screen writes to.
        try (Cursor cursor = screen.viewModel.repository.historyDao.database.getOpenHelper().getReadableDatabase()
                .query("SELECT text, translation, sourceCode, resultCode FROM TranslationHistory ORDER BY id")) {
            while (cursor.moveToNext()) {
                rows.add(Arrays.asList(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return rows;
    }

    @Test
    public void typedTextIsTranslatedSavedAndShownFullScreen() throws Exception {
        TranslationDetailActivity screen = textScreen(AppStart.launch());
        // Before translating, only the language names and the Paste and Translate buttons are
        // visible.
        assertEquals(Arrays.asList("English", "Spanish", "Paste", "Translate"), AppStart.visibleTexts(screen));
        assertEquals("hola", translate(screen, "hello"));
        // After translating, Paste and Translate are gone, and the input, the output and Full
        // screen are visible.
        assertEquals(Arrays.asList("English", "Spanish", "hello", "hola", "Full screen"), AppStart.visibleTexts(screen));
        // The history row is written after the output shows, so the test waits for it instead of
        // reading at once.
        await(() -> !history(screen).isEmpty());
        assertEquals(Arrays.asList(Arrays.asList("hello", "hola", "en", "es")), history(screen));

        screen.mBinding.extendedFab.performClick();
        // Robolectric only records the started activity, so the full-screen screen is built by
        // hand from the recorded intent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TranslationFullScreenActivity.class.getName(), next.getComponent().getClassName());
        // Only tasks due now run on this screen: under Robolectric its scroll view's scroll-bar
        // fade, due about 1.5 s after start, never ends (the native Interpolator never reports
        // the end), so from then on every frame draws again.
        TranslationFullScreenActivity full = Robolectric.buildActivity(TranslationFullScreenActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStart.visibleTexts(full).contains("hola"));

        // Copy puts the shown text on the clipboard and leaves the screen open.
        full.binding.copyToClipboard.performClick();
        ClipboardManager clipboard = (ClipboardManager) full.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hola", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying must not close the screen.
        assertFalse(full.isFinishing());
    }

    /** The full-screen view reads the text aloud only in a language that the speech engine has. */
    @Test
    public void fullScreenSpeaksOnlyAnAvailableLanguage() throws Exception {
        // The screen takes its language code and text from the extras "code" and "text".
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TranslationFullScreenActivity.class).putExtra("code", "es").putExtra("text", "gracias");
        TranslationFullScreenActivity full = Robolectric.buildActivity(TranslationFullScreenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        full.binding.ivSpeak.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap only shows the toast, because no language has yet been made available to
        // Robolectric's speech engine.
        assertEquals("Speech output is not available for this language", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(full.mTtsInput).getLastSpokenText());

        // This makes Spanish available, so the same tap now reaches the engine.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        full.binding.ivSpeak.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("gracias", shadowOf(full.mTtsInput).getLastSpokenText());
        assertEquals(new Locale("es"), shadowOf(full.mTtsInput).getCurrentLanguage());
    }

    @Test
    public void pastedAndSpokenTextIsTranslated() throws Exception {
        MainActivity home = HomeTest.home(AppStart.launch());
        ((ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("copied", "good morning"));
        // HomeTest.tap returns the intent started by the tapped tile, and the detail screen is
        // built from it.
        TranslationDetailActivity pasted = Robolectric.buildActivity(TranslationDetailActivity.class, HomeTest.tap(home, home.mainContent.pasteView)).setup().get();
        await(() -> pasted.mBinding.tvOutput.getText().length() > 0);
        assertEquals(Arrays.asList("English", "Spanish", "good morning", "buenos días", "Full screen"), AppStart.visibleTexts(pasted));

        // The microphone tile opens the screen listening in the source language; the first of the
        // recognizer's results is translated.
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        TranslationDetailActivity spoken = Robolectric.buildActivity(TranslationDetailActivity.class, HomeTest.tap(home, home.mainContent.micView)).setup().get();
        Device.settle();
        ShadowActivity.IntentForResult listen = shadowOf(spoken).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.intent.getAction());
        assertEquals("en", listen.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // The recognizer answers with two candidates; only the first, "thank you", should be
        // translated.
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("thank you", "thank")));
        // The result is delivered against the same intent the screen started, as if the recognizer
        // had answered.
        shadowOf(spoken).receiveResult(listen.intent, Activity.RESULT_OK, heard);
        await(() -> spoken.mBinding.tvOutput.getText().length() > 0);
        assertEquals(Arrays.asList("English", "Spanish", "thank you", "gracias", "Full screen"), AppStart.visibleTexts(spoken));
    }

    /**
     * Offline, the input waits and the user is told; it is translated when the screen comes back
     * with the network. A pair that the service can't translate reports its error and saves nothing.
     */
    @Test
    public void offlineInputWaitsAndAFailedPairSavesNothing() throws Exception {
        AppStart start = AppStart.launch();
        TranslationDetailActivity screen = textScreen(start);
        // Device.online(false) takes the network away before the tap, so the screen shows a toast
        // instead of sending a request.
        Device.online(false);
        screen.mBinding.etInput.setText("hello");
        screen.mBinding.btnTranslate.performClick();
        Device.settle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // No output and no Full screen are visible; the typed text stays and waits.
        assertEquals(Arrays.asList("English", "Spanish", "hello", "Translate"), AppStart.visibleTexts(screen));
        Device.online(true);
        // The last controller in start.screens belongs to the detail screen, and pausing and
        // resuming it with the network back sends the waiting input.
        start.screens.get(start.screens.size() - 1).pause().resume();
        await(() -> screen.mBinding.tvOutput.getText().length() > 0);
        assertEquals("hola", screen.mBinding.tvOutput.getText().toString());

        // commit() writes at once, so the detail screen built next already finds Japanese as its
        // target language.
        screen.getSharedPreferences("TranslateApp", Context.MODE_PRIVATE).edit().putString("Translate to", "ja").commit();
        TranslationDetailActivity japanese = Robolectric.buildActivity(TranslationDetailActivity.class, new Intent(screen, TranslationDetailActivity.class)).setup().get();
        japanese.mBinding.etInput.setText("hello");
        japanese.mBinding.btnTranslate.performClick();
        // The previous toast was "No internet connection", so any other latest toast means the
        // request has answered.
        await(() -> !"No internet connection".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("HTTP 400 Bad Request", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("English", "Japanese", "hello", "Translate"), AppStart.visibleTexts(japanese));
        // Settling first lets any pending database write run before the check below, so the check
        // shows that the failed pair added no row.
        Device.settle();
        // Only the earlier hello/hola row is there.
        assertEquals(Arrays.asList(Arrays.asList("hello", "hola", "en", "es")), history(japanese));
    }
}

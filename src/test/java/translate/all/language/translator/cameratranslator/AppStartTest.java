package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import translate.all.language.translator.cameratranslator.ui.activities.ChooseAppLanguageActivity;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity;

/** The start path, from the launcher, as a device starts the app. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** Each test is a new process for the app: Koin's global container starts anew. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void firstRunReachesTheAppLanguageScreen() throws Exception {
        Activity top = AppStart.launch().top();
        System.out.println("Reached " + top.getClass().getSimpleName() + ": " + AppStart.visibleTexts(top));
        assertEquals(ChooseAppLanguageActivity.class, top.getClass());
        assertTrue(AppStart.visibleTexts(top).contains("United states (US)"));
    }

    @Test
    public void chosenLanguageLeadsHomeAndLaterStartsShowPremiumWhileUnpaid() throws Exception {
        AppStart first = AppStart.launch();
        ChooseAppLanguageActivity languages = (ChooseAppLanguageActivity) first.top();
        languages.binding.footer.performClick();
        first.follow();
        assertEquals(MainActivity.class, first.top().getClass());

        // The next start goes home, with the premium screen on top while nothing is bought.
        AppStart next = AppStart.launch();
        assertEquals(PremiumActivity.class, next.top().getClass());
        assertEquals(MainActivity.class, next.screens.get(1).get().getClass());
    }
}

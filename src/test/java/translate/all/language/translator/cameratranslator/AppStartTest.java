package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import translate.all.language.translator.cameratranslator.ui.activities.ChooseAppLanguageActivity;

/** The start path, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void firstRunReachesTheAppLanguageScreen() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppStart start = AppStart.launch();
        Activity top = start.top();
        for (org.robolectric.android.controller.ActivityController<?> c : start.screens) System.out.println("screen " + c.get().getClass().getSimpleName() + " finishing=" + c.get().isFinishing());
        System.out.println("Reached " + top.getClass().getSimpleName() + ": " + AppStart.visibleTexts(top));
        assertEquals(ChooseAppLanguageActivity.class, top.getClass());
    }
}
